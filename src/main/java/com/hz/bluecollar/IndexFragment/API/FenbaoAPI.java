/*
 * Loads one page of the subcontracting list for a userId, filtered by searchValue. The three
 * public string fields are the request inputs, and mList receives the reply parsed as one
 * FenbaoBean object.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.IndexFragment.bean.FenbaoBean;
import com.hz.bluecollar.api.BaseAPI;

public class FenbaoAPI extends BaseAPI {
    public FenbaoAPI(Context mContext) {
        super(mContext);
    }

    @Override
    public String getUrl() {
        return "/app/subcontracting/list";
    }

    public String userId;
    /**
     * Sent as a string, so the caller formats the page number itself.
     */
    public String page;
    public String searchValue;


     @Override
     protected void putInputs() throws Exception {
         super.putInputs();
         super.putParam("userId", userId);
         super.putParam("page", page);
         super.putParam("searchValue", searchValue);

     }

    public FenbaoBean mList;
    @Override
    protected void parseOutput(String jsonString) throws Exception {
        // The whole reply maps onto a single FenbaoBean, and each parse replaces the previous
        // result.
        mList = JSON.parseObject(jsonString,FenbaoBean.class);
    }
}
