/*
 * Queries a user's balance and its time by sending user id and token; unlike the list requests,
 * nothing from the reply is stored on this object.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 查询我的余额及时间
 */
public class MyMoneyAPI extends BaseAPI {
    public String userId;//用户id
    public String token;//令牌

    public MyMoneyAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("token",token);
        super.putInputs();
    }

    @Override
    public String getUrl() {
        return "wal/remaining/findRemaining";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
