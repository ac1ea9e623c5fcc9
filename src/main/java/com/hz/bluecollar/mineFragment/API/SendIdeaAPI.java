/*
 * Submits user feedback: the user id, the free-text details and a category code are sent as
 * parameters, and the response is not parsed.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 意见反馈
 */
public class SendIdeaAPI extends BaseAPI {
    public String userId;//用户id
    public String details;//详细描述
    /**
     * Nothing limits it to the three listed codes, so any string is sent unchanged.
     */
    public String category;//反馈类别(0:个人 1:智友渡 2:冒泡 )

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("details",details);
        putParam("category",category);
        super.putInputs();
    }

    public SendIdeaAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "fed/feedback/save";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
