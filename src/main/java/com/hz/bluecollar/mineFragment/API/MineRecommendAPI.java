/*
 * Requests a page of the user's recommendation records with user id, page and limit, then parses
 * the reply as one MineRecommendBean object.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.api.BaseAPI;
import com.hz.bluecollar.mineFragment.Bean.MineRecommendBean;

import java.util.Collections;
import java.util.List;

/**
 * 我的推荐
 */

public class MineRecommendAPI extends BaseAPI{
    public String userId;//用户id
    public String page;//页码
    public String limit;//页距
    public List<MineRecommendBean> beans;
    public MineRecommendAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("page",page);
        putParam("limit",limit);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {
        MineRecommendBean mineRecommendBean = JSON.parseObject(jsonData, MineRecommendBean.class);
        // singletonList yields an immutable one-element list, so beans.size() is one whatever page
        // or limit are sent; limit "10", for example, still yields one element.
        beans= Collections.singletonList(mineRecommendBean);
    }

    @Override
    public String getUrl() {
        return "app/recommend/list";
    }
}
