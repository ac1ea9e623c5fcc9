/*
 * Fetches the store list for a city, and wraps the single parsed appStoreList object in the list
 * field.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.IndexFragment.bean.appStoreList;
import com.hz.bluecollar.api.BaseAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfflineAPI extends BaseAPI {

    public  String city;
    public List<appStoreList> list=new ArrayList<>();
    public OfflineAPI(Context mContext) {
        super(mContext);
    }

    @Override
    public String getUrl() {
        return "app/store/list";
    }



     @Override
     protected void putInputs() throws Exception {
         super.putParam("city", city);
         super.putInputs();


     }

    @Override
    protected void parseOutput(String jsonString) throws Exception {
        appStoreList bean = JSON.parseObject(jsonString,appStoreList.class);
        // singletonList gives an immutable one-element list, so nothing can be added to list after
        // a parse. Before any parse, list is the empty ArrayList from the field initialiser.
        list= Collections.singletonList(bean);
    }
}
