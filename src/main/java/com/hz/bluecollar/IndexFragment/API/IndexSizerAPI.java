/*
 * Loads the job-list filter options for a city and splits the JSON array reply into one list per
 * filter. Group 0 feeds areaList, group 1 feeds typeList, and group 2 feeds sortList. Group 3
 * holds two nested groups that feed xueliList and xinziList.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.IndexFragment.bean.IndexSizerBean;
import com.hz.bluecollar.api.BaseAPI;

import java.util.ArrayList;
import java.util.List;

public class IndexSizerAPI extends BaseAPI {
     public String city;
     public List<IndexSizerBean> list = new ArrayList<>();
     public List<IndexSizerBean.ValueBean> areaList=new ArrayList<>();
    public List<IndexSizerBean.ValueBean> typeList=new ArrayList<>();
    public List<IndexSizerBean.ValueBean> sortList=new ArrayList<>();
    public List<IndexSizerBean.ValueBean> moreList=new ArrayList<>();
    public List<IndexSizerBean.ValueBean> xueliList=new ArrayList<>();
    public List<IndexSizerBean.ValueBean> xinziList=new ArrayList<>();
    public IndexSizerAPI(Context mContext, String uuid){
        // Unlike the other constructors here that take a uuid, this one calls the one-argument
        // base constructor and then stores uuid in the inherited code field.
        super(mContext);
        this.code = uuid;

    }

    @Override
    protected void putInputs() throws Exception {
        super.putParam("city",city);

        super.putInputs();
    }

    @Override
    protected void parseOutput(String jsonString) throws Exception {
        // The reply needs at least four groups, and the fourth needs at least two nested groups,
        // or the get calls throw.
        list = JSON.parseArray(jsonString, IndexSizerBean.class);
        areaList = list.get(0).value;
        // the type filter starts with an "all positions" entry
        IndexSizerBean.ValueBean mBean = new IndexSizerBean.ValueBean();
        mBean.name = "全部职位";
        mBean.id = "";
        // typeList is cleared and refilled in place, while the other filter lists are replaced by
        // the parsed lists themselves.
        typeList.clear();
        typeList.add(mBean);
        typeList.addAll(list.get(1).value);
        sortList = list.get(2).value;
        xueliList = list.get(3).value.get(0).value;
        xinziList = list.get(3).value.get(1).value;

    }

    @Override
    public String getUrl() {
        return "index.php?c=job&a=condition";
    }



}
