/*
 * Deletes a dynamic by posting its id together with userId to the dynamic delete endpoint. Both
 * fields should be set before the inputs are built, and parseOutput ignores the response body.
 */
package com.hz.bluecollar.FriendCircleFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class DeleteFriendAPI extends BaseAPI {
    public String id;
    public String userId;
    public DeleteFriendAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("id",id);
        putParam("userId",userId);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String output) throws Exception {

    }

    @Override
    public String getUrl() {
        return "comm/dynamic/delete";
    }
}
