/*
 * Posts a new dynamic with userId and content, and attaches a file unless type is "0". content is
 * converted with AppUtils.stringToUnicode before it is added, and the reply is ignored.
 */
package com.hz.bluecollar.FriendCircleFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;
import com.hz.lib.utils.AppUtils;

import java.io.File;

public class SendFriendAPi extends BaseAPI {
    public String userId;
    public String content;
    public String type;
    public File files;

    public SendFriendAPi(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("content", AppUtils.stringToUnicode(content));
        // type must be set first, because a null type throws NullPointerException. "0" sends text
        // only, and any other value also passes files.
        if (!type.equals("0")){
            putParam("files",files);
        }
        super.putInputs();
    }

    @Override
    protected void parseOutput(String output) throws Exception {

    }

    @Override
    public String getUrl() {
        return "/comm/dynamic/save";
    }
}
