/*
 * Requests a user's profile details by user id from app/user/info; parseOutput is empty, so no
 * parsed details are kept on this object.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 个人详情
 */
public class PersonalDetailsAPI extends BaseAPI {
    public String userId;//用户id

    @Override
    protected void putInputs() throws Exception {
    putParam("userId",userId);
        super.putInputs();
    }

    public PersonalDetailsAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "app/user/info";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
