/*
 * Requests a page of the user's agent data, sending page, limit and user id to the same path as
 * the agent-status query, which sends a token instead of paging values.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 我的经纪人
 */
public class MyBrokerAPI extends BaseAPI {
    public String page;//页码
    public String limit;//页距
    public String userId;//用户id

    public MyBrokerAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("page",page);
        putParam("limit",limit);
        putParam("userId",userId);
        super.putInputs();
    }

    @Override
    public String getUrl() {
        return "agent/business/findMyAgent";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
