/*
 * Sends a job_id and user_id pair to the job share_integral action, and ignores the reply.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class UshareAPI extends BaseAPI {
    /**
     * Both values are put before the base inputs and are read when putInputs runs, so set them
     * beforehand.
     */
    public String job_id,user_id;

    @Override
    protected void putInputs() throws Exception {
        super.putParam("job_id",job_id);
        super.putParam("user_id",user_id);
        super.putInputs();
    }

    public UshareAPI(Context mContext,String uuid){
        super(mContext,uuid);
    }

    @Override
    public String getUrl() {
        return "index.php?c=job&a=share_integral";
    }

    @Override
    protected void parseOutput(String jsonString) throws Exception {

    }
}
