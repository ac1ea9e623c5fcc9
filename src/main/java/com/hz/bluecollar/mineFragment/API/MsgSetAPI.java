/*
 * Requests the message-push settings for a user by sending only the user id; parseOutput ignores
 * the reply, so this object holds no parsed settings afterwards.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 消息推送设置
 */
public class MsgSetAPI extends BaseAPI {
    public String userId;//用户id

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        super.putInputs();
    }

    public MsgSetAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "mes/config/list";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
