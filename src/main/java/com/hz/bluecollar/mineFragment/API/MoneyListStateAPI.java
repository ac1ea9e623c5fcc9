/*
 * Loads a user's withdrawal records for a given data time: user id, token and dataTime are sent,
 * and the reply is parsed as one MoneyTixianListBean.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.api.BaseAPI;
import com.hz.bluecollar.mineFragment.Bean.MoneyTixianListBean;

import java.util.Collections;
import java.util.List;

/**
 * 提现记录
 */

public class MoneyListStateAPI extends BaseAPI{
    public String userId;//用户id
    public String token;//令牌
    public String dataTime;//数据时间
    /**
     * Null until parseOutput runs.
     */
    public List<MoneyTixianListBean> list;
    public MoneyListStateAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("token",token);
        putParam("dataTime",dataTime);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {
        MoneyTixianListBean moneyTixianListBean = JSON.parseObject(jsonData, MoneyTixianListBean.class);
        // Stored as an immutable single-element list, so list.size() is one regardless of how many
        // records the reply carries.
        list= Collections.singletonList(moneyTixianListBean);
    }

    @Override
    public String getUrl() {
        return "wal/withdrawal/list";
    }
}
