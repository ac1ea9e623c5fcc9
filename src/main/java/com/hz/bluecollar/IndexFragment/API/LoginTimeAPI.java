/*
 * Reports a loginTime to the onlinetime endpoint, and identifies the client by phoneId or by
 * userId depending on type.
 */
package com.hz.bluecollar.IndexFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class LoginTimeAPI extends BaseAPI {
    public LoginTimeAPI(Context mContext) {
        super(mContext);
    }

    @Override
    public String getUrl() {
        return "app/onlinetime/saveLoginTime";
    }

    public String phoneId;
    public String userId;
    public String type;
    public String loginTime;


     @Override
     protected void putInputs() throws Exception {
            // A type of "0" sends only phoneId, and any other value sends only userId. type must
            // be non-null because equals is called on it.
            if (type.equals("0")){
                super.putParam("phoneId", phoneId);
            }else {
                super.putParam("userId", userId);
            }
        super.putParam("type", type);
         super.putParam("loginTime", loginTime);
         super.putInputs();
     }

    @Override
    protected void parseOutput(String jsonString) throws Exception {

    }
}
