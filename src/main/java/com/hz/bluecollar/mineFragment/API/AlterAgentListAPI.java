/*
 * Fetches the agent-change records for one user: putInputs sends the user id, and parseOutput
 * turns the response, which has to be a JSON array, into AlterAgentBean objects kept in list.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.api.BaseAPI;
import com.hz.bluecollar.mineFragment.Bean.AlterAgentBean;

import java.util.List;

/**
 * 变更代理人列表
 */
public class AlterAgentListAPI extends BaseAPI{
    public String userId;//用户id
    /**
     * Stays null until parseOutput has run.
     */
    public List<AlterAgentBean> list;

    public AlterAgentListAPI(Context context) {
        super(context);
    }
    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        super.putInputs();
    }
    @Override
    protected void parseOutput(String jsonData) throws Exception {
        list= JSON.parseArray(jsonData,AlterAgentBean.class);
    }

    @Override
    public String getUrl() {
        return "agent/change/findAgentChange";
    }
}
