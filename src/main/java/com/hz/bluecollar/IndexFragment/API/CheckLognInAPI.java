/*
 * Sends the user_id field to the sign_info ajax action. The reply body is ignored, so no result
 * fields come back to the caller.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class CheckLognInAPI extends BaseAPI {
    public String user_id;

    @Override
    protected void putInputs() throws Exception {
        // user_id is read only when putInputs runs, so set it beforehand. It is added before the
        // base class's own inputs.
        super.putParam("user_id",user_id);
        super.putInputs();
    }

    public CheckLognInAPI(Context mContext,String uuid){
        super(mContext,uuid);
    }

    @Override
    public String getUrl() {
        return "?c=ajax&a=sign_info";
    }

    @Override
    protected void parseOutput(String jsonString) throws Exception {

    }
}
