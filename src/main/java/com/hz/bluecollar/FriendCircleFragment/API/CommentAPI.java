/*
 * Sends a comment on a dynamic to the comment save endpoint. putInputs always adds dynamicId,
 * content and fromUid, and adds parentId and toUid only when type is "0". parseOutput ignores the
 * response body.
 */
package com.hz.bluecollar.FriendCircleFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class CommentAPI extends BaseAPI {
    public String dynamicId;
    public String content;
    public String fromUid;
    //回复
    public String parentId;
    public String toUid;
    public String type;

    public CommentAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("dynamicId",dynamicId);
        putParam("content",content);
        putParam("fromUid",fromUid);
        // type must be set before putInputs runs, because a null type throws NullPointerException
        // here. Any value other than "0" sends a plain comment with no parentId or toUid.
        if (type.equals("0")){
            putParam("parentId",parentId);
            putParam("toUid",toUid);
        }
        super.putInputs();
    }

    @Override
    protected void parseOutput(String output) throws Exception {

    }

    @Override
    public String getUrl() {
        return "comm/comment/save";
    }
}
