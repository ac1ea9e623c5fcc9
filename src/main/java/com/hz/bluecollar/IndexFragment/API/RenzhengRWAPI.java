/*
 * Submits contractor verification data for a userId to the validate endpoint: the contractor's
 * name, code, type and picture value. Nothing is parsed from the reply.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class RenzhengRWAPI extends BaseAPI {
    public RenzhengRWAPI(Context mContext) {
        super(mContext);
    }

    @Override
    public String getUrl() {
        return "/app/subcontracting/validate";
    }

    public String userId;
    public String contractorName;
    public String contractorCode;
    public String contractorType;
    /**
     * Sent as a string, unlike CommitImgAPI, which sends a File.
     */
    public String contractorPic;


     @Override
     protected void putInputs() throws Exception {
         // The base inputs go in first, then the userId and the four contractor fields.
         super.putInputs();
         super.putParam("userId", userId);
         super. putParam("contractorName", contractorName);
         super. putParam("contractorCode", contractorCode);
         super. putParam("contractorType", contractorType);
         super. putParam("contractorPic", contractorPic);
     }

    @Override
    protected void parseOutput(String jsonString) throws Exception {

    }
}
