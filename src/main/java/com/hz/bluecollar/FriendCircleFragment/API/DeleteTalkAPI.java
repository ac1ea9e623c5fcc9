/*
 * Deletes one comment by posting only its id to the comment delete endpoint. parseOutput ignores
 * the response body, so nothing is read back into this object.
 */
package com.hz.bluecollar.FriendCircleFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class DeleteTalkAPI extends BaseAPI {
    public String id;

    @Override
    protected void putInputs() throws Exception {
        putParam("id",id);
        super.putInputs();
    }

    public DeleteTalkAPI(Context context) {
        super(context);
    }

    @Override
    protected void parseOutput(String output) throws Exception {

    }

    @Override
    public String getUrl() {
        return "comm/comment/delete";
    }
}
