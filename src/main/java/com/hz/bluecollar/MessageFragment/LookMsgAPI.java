/*
 * A request that sends the user id to the unread-message-count endpoint. parseOutput is empty, so
 * the response is not stored on this object.
 */
package com.hz.bluecollar.MessageFragment;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class LookMsgAPI extends BaseAPI{

    public String uid;
    @Override
    protected void putInputs() throws Exception {
        putParam("uid",uid);
        super.putInputs();
    }
    public LookMsgAPI(Context context) {
        super(context);
    }

    @Override
    protected void parseOutput(String jsonString) throws Exception {

    }

    @Override
    public String getUrl() {
        return "/app/messagelog/findUnreadMsgCount";
    }
}
