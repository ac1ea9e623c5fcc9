/*
 * Switches a user's job-seeking status by sending the user id and a workStatus code to
 * app/user/updateWorkStatus; the reply is not parsed.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 切换求职状态
 */


public class ToJobAPI extends BaseAPI {
    public String userId;
    /**
     * Sent as a string, and nothing here restricts it to "0" or "1".
     */
    public String workStatus;//求职状态 0在职 1离职
    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("workStatus",workStatus);
        super.putInputs();
    }
    public ToJobAPI(Context context) {
        super(context);
    }
    @Override
    public String getUrl() {
        return "app/user/updateWorkStatus";
    }
    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
