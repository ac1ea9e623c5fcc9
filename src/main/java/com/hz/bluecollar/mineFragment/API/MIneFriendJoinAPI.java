/*
 * Requests one page of data for a user, sending user id, page and limit as strings, and reads the
 * reply as a single JSON object into Friend_bean.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.FriendCircleFragment.bean.Friend_bean;
import com.hz.bluecollar.api.BaseAPI;

import java.util.Collections;
import java.util.List;

public class MIneFriendJoinAPI extends BaseAPI{
    public String userId;//用户id
    public String page;//页码
    public String limit;//页距
    public List<Friend_bean> friend_beans;
    public MIneFriendJoinAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("page",page);
        putParam("limit",limit);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {
        Friend_bean friend_bean = JSON.parseObject(jsonData, Friend_bean.class);
        // The whole reply is wrapped as the sole element of an immutable list, so friend_beans has
        // size one regardless of limit.
        friend_beans= Collections.singletonList(friend_bean);
    }

    @Override
    public String getUrl() {
        return "comm/dynamic/join";
    }
}
