/*
 * Sends user_id to the sign ajax action, the same single parameter that CheckLognInAPI sends to
 * sign_info. The reply is not parsed.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class SignInAPI extends BaseAPI {
    public String user_id;

    @Override
    protected void putInputs() throws Exception {
        super.putParam("user_id",user_id);
        super.putInputs();
    }

    public SignInAPI(Context mContext,String uuid){
        super(mContext,uuid);
    }

    @Override
    public String getUrl() {
        return "?c=ajax&a=sign";
    }

    @Override
    protected void parseOutput(String jsonString) throws Exception {

    }
}
