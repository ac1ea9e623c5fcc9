/*
 * Sends a userId and a link value to the activity click endpoint, without reading the reply.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class getcountAPI extends BaseAPI {
    public getcountAPI(Context mContext) {
        super(mContext);
    }

    @Override
    public String getUrl() {
        return "/app/activity/click";
    }

    public String userId;
    public String link;



     @Override
     protected void putInputs() throws Exception {
         // Both values go in ahead of the base inputs, so set them before putInputs runs.
         super.putParam("userId", userId);
         super. putParam("link", link);
         super.putInputs();
     }

    @Override
    protected void parseOutput(String jsonString) throws Exception {

    }
}
