/*
 * Sends user_id and field to the host supplied at construction and passed to the superclass;
 * getUrl returns a query string beginning with "?" instead of a path, and the reply is not parsed.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 修改 完善资料积分
 */
public class AlterMsgScoreAPI extends BaseAPI {

    public String user_id;//用户id
    public String field;//模块

    @Override
    protected void putInputs() throws Exception {
        putParam("user_id",user_id);
        putParam("field",field);
        super.putInputs();
    }

    public AlterMsgScoreAPI(Context context, String host) {
        super(context, host);
    }

    @Override
    public String getUrl() {
        return "?c=ajax&a=integralg";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }

}
