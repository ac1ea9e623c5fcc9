/*
 * Fetches a user's bank cards by user id and stores the parsed JSON array of MoneyCardBean as the
 * only element of an outer list.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.api.BaseAPI;
import com.hz.bluecollar.mineFragment.Bean.MoneyCardBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 银行卡列表
 */
public class MoneyCardAPI extends BaseAPI {
    public String userId;//用户id
    /**
     * Starts as an empty list, not null, until parseOutput replaces it.
     */
    public List<List<MoneyCardBean>> list=new ArrayList<>();

    public MoneyCardAPI(Context context) {
        super(context);
    }


    @Override
    protected void putInputs() throws Exception {

        putParam("userId",userId);

        super.putInputs();
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {
        List<MoneyCardBean> beans = JSON.parseArray(jsonData, MoneyCardBean.class);
        // The whole card array becomes the sole element: three cards give list.size() of 1 and
        // list.get(0).size() of 3.
        list= Collections.singletonList(beans);
    }

    @Override
    public String getUrl() {
        return "wal/bankcard/list";
    }
}
