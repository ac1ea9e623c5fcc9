/*
 * Requests the index-page job list with thirteen filter and paging values, all sent as strings.
 * putInputs adds each field under a key of the same name before handing over to the base class.
 * parseOutput wraps the single IndexListBean reply in the list field, so callers read list.get(0).
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.IndexFragment.bean.IndexListBean;
import com.hz.bluecollar.api.BaseAPI;

import java.util.ArrayList;
import java.util.List;

public class IndexListAPI extends BaseAPI {
    /**
     * Each field is sent under a hard-coded key string. Renaming a field leaves the request
     * unchanged, but editing a key string changes what the server receives.
     */
    public String limit,user_id,page,area_id,bright,order,edu,salary,
            keyword,city,salary_type,f_company,deviceToken;
    /**
     * Created once and cleared on each parse, so a reference taken from this field stays the same
     * list across requests.
     */
    public List<IndexListBean> list = new ArrayList<>();
    public IndexListAPI(Context mContext, String uuid){
        super(mContext,uuid);
    }

    @Override
    public void putInputs() throws Exception {
        super.putParam("limit",limit);
        super.putParam("user_id",user_id);
        super.putParam("page",page);
        super.putParam("area_id",area_id);
        super.putParam("bright",bright);
        super.putParam("edu",edu);
        super.putParam("salary",salary);
        super.putParam("order",order);
        super.putParam("keyword",keyword);
        super.putParam("city",city);
        super.putParam("salary_type",salary_type);
        super.putParam("f_company",f_company);
        super.putParam("deviceToken",deviceToken);

        super.putInputs();
    }


    @Override
    protected void parseOutput(String jsonString) throws Exception {
        // Clearing first keeps results from an earlier request from piling up in the shared list.
        list.clear();
        IndexListBean bean = JSON.parseObject(jsonString,IndexListBean.class);
        // The reply is one object, so list holds exactly one element after a parse.
        list.add(bean);
    }

    @Override
    public String getUrl() {
        return "index.php?c=job&a=joblist";
    }
}
