/*
 * Queries a user's agent application with user id and token, parses the response as one JSON
 * object into AgentBean, and exposes it as a one-element list.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.api.BaseAPI;
import com.hz.bluecollar.mineFragment.Bean.AgentBean;

import java.util.Collections;
import java.util.List;

/**
 * 代理人申请状态
 */

public class CheckAgentAPI extends BaseAPI{
    public String userId;//用户id
    public String token;//令牌
    public List<AgentBean> list;

    public CheckAgentAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("token",token);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {
        AgentBean agentBean = JSON.parseObject(jsonData, AgentBean.class);
        // Collections.singletonList is immutable, so callers cannot add to list; it has size one
        // even when the parse result is null.
        list= Collections.singletonList(agentBean);
    }

    @Override
    public String getUrl() {
        return "agent/business/findMyAgent";
    }

}
