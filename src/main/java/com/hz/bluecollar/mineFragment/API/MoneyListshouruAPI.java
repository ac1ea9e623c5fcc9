/*
 * Loads a user's income records for a data time by sending user id, dataTime and token, and parses
 * the reply as a single MoneyInListBean.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.api.BaseAPI;
import com.hz.bluecollar.mineFragment.Bean.MoneyInListBean;

import java.util.Collections;
import java.util.List;

/**
 * 收入列表
 */

public class MoneyListshouruAPI extends BaseAPI{
    public String userId;//用户id
    public String token;//令牌
    public String dataTime;//数据时间

    public MoneyListshouruAPI(Context context) {
        super(context);
    }
    /**
     * Declared after the constructor; it stays null until parseOutput assigns an immutable
     * one-element list.
     */
    public List<MoneyInListBean> lists;

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("dataTime",dataTime);
        putParam("token",token);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {
        MoneyInListBean bean = JSON.parseObject(jsonData, MoneyInListBean.class);
        // The list holds just this one bean, so lists.size() is one no matter how many income
        // entries the reply has.
        lists= Collections.singletonList(bean);
    }

    @Override
    public String getUrl() {
        return "wal/remaining/list";
    }
}
