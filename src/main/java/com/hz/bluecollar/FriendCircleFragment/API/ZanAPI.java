/*
 * Likes or unlikes a dynamic. The same userId and dynamicId inputs are sent to either the cancel
 * endpoint or the save endpoint, and getUrl picks which one from code each time it is called.
 */
package com.hz.bluecollar.FriendCircleFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class ZanAPI extends BaseAPI {
    public String userId;
    public String dynamicId;
    public String code;

    public ZanAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("dynamicId",dynamicId);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String output) throws Exception {

    }

    /**
     * code must be set before getUrl is called, because a null code throws NullPointerException at
     * the equals check.
     */
    @Override
    public String getUrl() {
        // code "1" cancels the like, anything else saves it
        if (code.equals("1")){
            return "comm/like/cancel";
        }else {
            return "comm/like/save";
        }
    }
}
