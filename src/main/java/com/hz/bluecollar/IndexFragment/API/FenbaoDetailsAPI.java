/*
 * Fetches the details of one subcontracting task by id for a userId, and stores the parsed
 * FenbaoDetailsBean in mBean.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.IndexFragment.bean.FenbaoDetailsBean;
import com.hz.bluecollar.api.BaseAPI;

public class FenbaoDetailsAPI extends BaseAPI {
    public FenbaoDetailsAPI(Context mContext) {
        super(mContext);
    }

    @Override
    public String getUrl() {
        return "/app/subcontracting/details";
    }

    /**
     * id selects the task and userId is sent with it. Both are added after the base inputs.
     */
    public String id;
    public String userId;


     @Override
     protected void putInputs() throws Exception {
         super.putInputs();
         super.putParam("id", id);
         super.putParam("userId", userId);

     }

    /**
     * Null until parseOutput runs, then replaced on every parse.
     */
    public FenbaoDetailsBean mBean;
    @Override
    protected void parseOutput(String jsonString) throws Exception {
        mBean = JSON.parseObject(jsonString,FenbaoDetailsBean.class);
    }
}
