/*
 * Applies for a subcontracting task by sending taskId and contractorId to the applyTask endpoint.
 * Nothing is read from the reply.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class CommitShenheAPI extends BaseAPI {
    public CommitShenheAPI(Context mContext) {
        super(mContext);
    }

    @Override
    public String getUrl() {
        return "/app/subcontracting/applyTask";
    }

    public String taskId;
    public String contractorId;



     @Override
     protected void putInputs() throws Exception {
         // The base inputs go in first, then both ids. The ids are read from the fields when
         // putInputs runs, so set them before that.
         super.putInputs();
         super.putParam("taskId", taskId);
         super.putParam("contractorId", contractorId);

     }

    @Override
    protected void parseOutput(String jsonString) throws Exception {

    }
}
