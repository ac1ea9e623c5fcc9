/*
 * Fetches one page from the isNotSeen dynamic endpoint, sending userId, page and limit, and stores
 * the parsed reply in friend_beans.
 */
package com.hz.bluecollar.FriendCircleFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.FriendCircleFragment.bean.Friend_bean;
import com.hz.bluecollar.api.BaseAPI;

import java.util.Collections;
import java.util.List;

public class FriendMsgAPI extends BaseAPI {
    public String userId;
    public int page;
    public int limit;
    public List<Friend_bean> friend_beans;


    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("page",page);
        putParam("limit",limit);

        super.putInputs();
    }

    public FriendMsgAPI(Context context) {
        super(context);
    }

    @Override
    protected void parseOutput(String output) throws Exception {
        // As in FriendAPI, the reply becomes one Friend_bean inside an immutable one-element list.
        // friend_beans stays null until a parse has run.
        friend_beans = Collections.singletonList(JSON.parseObject(output, Friend_bean.class));
    }

    @Override
    public String getUrl() {
        return "comm/dynamic/isNotSeen";
    }
}
