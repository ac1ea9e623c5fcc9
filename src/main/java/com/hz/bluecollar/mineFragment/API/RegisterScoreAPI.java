/*
 * Sends a registration-points request carrying only user_id to the host given at construction;
 * getUrl returns a query string beginning with "?" instead of a path, and the reply is not parsed.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 注册积分
 */
public class RegisterScoreAPI extends BaseAPI {
    public String user_id;//用户id

    @Override
    protected void putInputs() throws Exception {
        putParam("user_id",user_id);
        super.putInputs();
    }

    public RegisterScoreAPI(Context context, String host) {
        super(context, host);
    }

    @Override
    public String getUrl() {
        return "?c=ajax&a=reg_integral";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }

}
