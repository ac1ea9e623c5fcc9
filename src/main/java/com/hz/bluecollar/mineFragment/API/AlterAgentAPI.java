/*
 * Submits a change-of-agent request for a user: putInputs sends the user id, the new agent id, a
 * free-text description and a category code, then lets the superclass add its own inputs.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 修改代理人
 */

public class AlterAgentAPI extends BaseAPI {
    public String userId;//用户id
    public String agentId;//代理人id
    public String changeDescribe;//变更描述
    /**
     * Sent as a string code, not an integer, and no check here limits it to the listed values.
     */
    public String category;//参数的分别代表： 0：手机号不可用，1:代理人不是会员，2:介绍人本人有申请代理人

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("agentId",agentId);
        putParam("changeDescribe",changeDescribe);
        putParam("category",category);
        super.putInputs();
    }

    public AlterAgentAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "agent/change/save";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
