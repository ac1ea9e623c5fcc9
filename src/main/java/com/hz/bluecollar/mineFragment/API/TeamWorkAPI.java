/*
 * Submits a company hiring lead with a contact name, phone and company name; it sends no user id,
 * only these three values.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 团队招工
 */
public class TeamWorkAPI extends BaseAPI {
     public String keyPerson;//关键人（姓名）
     public String keyPhone;//联系方式
     public String companyName;//公司名称

    @Override
    protected void putInputs() throws Exception {
        putParam("keyPerson",keyPerson);
        putParam("keyPhone",keyPhone);
        putParam("companyName",companyName);
        super.putInputs();
    }

    public TeamWorkAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "app/business/save";
    }

    /**
     * Nothing is read from the response.
     */
    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
