/*
 * Posts a dynamic that refers to image URLs the caller already holds. userId, content converted by
 * AppUtils.stringToUnicode, and urlList are sent together, and the reply is not read.
 */
package com.hz.bluecollar.FriendCircleFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;
import com.hz.lib.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SendImgAPi extends BaseAPI {
    public String userId;
    /**
     * Starts as an empty list so callers can add URLs directly. An empty list is still passed to
     * putParam.
     */
    public List<String> urlList = new ArrayList<>();
    public String content;

    public SendImgAPi(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("content", AppUtils.stringToUnicode(content));
        putParam("urlList",urlList);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String output) throws Exception {

    }

    @Override
    public String getUrl() {
        return "/comm/dynamic/saveDynamic";
    }
}
