/*
 * Posts a pay-password change to wal/payPassword/update with the user id and the old and new
 * password, plus the session token that BaseAPI adds. The reply's data is not read, so callers
 * learn only whether the server answered with code 0.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 修改支付密码
 */
public class AlterPayPassAPI extends BaseAPI {
    public String userId;//用户id
    public String oldPwd;//原支付密码
    public String newPwd;//新支付密码

    public AlterPayPassAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("oldPwd",oldPwd);
        putParam("newPwd",newPwd);
        super.putInputs();
    }

    @Override
    public String getUrl() {
        return "wal/payPassword/update";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
