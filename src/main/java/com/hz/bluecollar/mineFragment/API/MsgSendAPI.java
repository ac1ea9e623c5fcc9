/*
 * Toggles one message-push setting: status, mesType, userId and the server-issued id are sent as
 * strings, and the reply is not parsed.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 消息推送
 */
public class MsgSendAPI extends BaseAPI {

    /**
     * Sent as the string "0" or "1", not as a boolean, and nothing here checks the value.
     */
    public String status;//开关状态 0：关 1：开
    public String mesType;//消息类别（ 0：喜马拉雅消息推送  1：冒泡动态消息推送 2：智友渡消息推送）
    public String userId;//用户id
    public String id;//后台给的id

    @Override
    protected void putInputs() throws Exception {
        putParam("status",status);
        putParam("mesType",mesType);
        putParam("userId",userId);
        putParam("id",id);
        super.putInputs();
    }

    public MsgSendAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "mes/config/update";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
