/*
 * Fetches the city list from the job citylist action and turns the JSON array reply into
 * CitySelectBean objects held in cityList.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.IndexFragment.bean.CitySelectBean;
import com.hz.bluecollar.api.BaseAPI;

import java.util.List;

public class CitySelectAPI extends BaseAPI {
    /**
     * Null until a reply is parsed. Each parse replaces it with a new list instead of refilling
     * it.
     */
    public List<CitySelectBean> cityList;
    public CitySelectAPI(Context mContext, String uuid) {
        super(mContext, uuid);

    }

    @Override
    protected void parseOutput(String jsonString) throws Exception {
        cityList = JSON.parseArray(jsonString, CitySelectBean.class);
    }

    @Override
    public String getUrl() {
        return "index.php?c=job&a=citylist";
    }
}
