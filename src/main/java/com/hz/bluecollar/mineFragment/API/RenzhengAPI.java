/*
 * Asks whether a user has completed real-name verification, sending only the user id to
 * wal/bankcard/isRealName; the answer is not parsed into any field.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 是否实名认证
 */
public class RenzhengAPI extends BaseAPI {
    public RenzhengAPI(Context context) {
        super(context);
    }
    public String userId;//用户id
    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        super.putInputs();
    }
    @Override
    public String getUrl() {
        return "wal/bankcard/isRealName";
    }
    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
