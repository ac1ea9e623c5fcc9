/*
 * Requests one page of dynamics for userId and stores the parsed reply in friend_beans. page and
 * limit control paging, and isPersional is passed through exactly as the caller sets it.
 */
package com.hz.bluecollar.FriendCircleFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.FriendCircleFragment.bean.Friend_bean;
import com.hz.bluecollar.api.BaseAPI;

import java.util.Collections;
import java.util.List;

public class FriendAPI extends BaseAPI {
    public int page;
    public int limit;
    public String userId;
    public List<Friend_bean> friend_beans;
    public String isPersional;

    public FriendAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("page",page);
        putParam("limit",limit);
        putParam("isPersional",isPersional);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String output) throws Exception {
        // The whole response is parsed as one Friend_bean and wrapped by
        // Collections.singletonList. After a parse, friend_beans therefore always has size 1 and
        // is immutable, so calling add on it throws UnsupportedOperationException.
        friend_beans = Collections.singletonList(JSON.parseObject(output, Friend_bean.class));
    }

    @Override
    public String getUrl() {
        return "/comm/dynamic/list";
    }
}
