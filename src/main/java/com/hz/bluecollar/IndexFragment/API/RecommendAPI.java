/*
 * Sends userId with the name and mobile number of the person recommended to the recommend save
 * endpoint. The reply is not read.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class RecommendAPI extends BaseAPI {
    public RecommendAPI(Context mContext) {
        super(mContext);
    }

    @Override
    public String getUrl() {
        return "app/recommend/save";
    }

    public String userId;
    public String isRecommendedName;
    public String isRecommendedMobile;


     @Override
     protected void putInputs() throws Exception {
         // All three fields are put before the base inputs, so set them before putInputs runs.
         super.putParam("userId", userId);
         super.putParam("isRecommendedName", isRecommendedName);
         super.putParam("isRecommendedMobile",isRecommendedMobile);
         super.putInputs();
     }

    @Override
    protected void parseOutput(String jsonString) throws Exception {

    }
}
