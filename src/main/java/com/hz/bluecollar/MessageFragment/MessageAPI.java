/*
 * Fetches one page of messages. Callers set type, userId, limit and page, and BaseAPI sends them
 * through putInputs to the list endpoint. parseOutput then parses the whole response as a single
 * MessageBean with fastjson and wraps it in messageList.
 */
package com.hz.bluecollar.MessageFragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.MessageFragment.bean.MessageBean;
import com.hz.bluecollar.api.BaseAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageAPI extends BaseAPI {

    public String type;

    public String userId;

    public String token;

    public String limit;

    public String page;

    public List<MessageBean> messageList = new ArrayList<>();

    public MessageAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        super.putInputs();
        this.putParam("limit", limit);
        this.putParam("page", page);
        this.putParam("type", type);
        this.putParam("userId", userId);
    }

    @Override
    protected void parseOutput(String jsonString) throws Exception {
        // Collections.singletonList gives an immutable one-element list, so callers cannot add to
        // or remove from messageList after a response.
        messageList =  Collections.singletonList(JSON.parseObject(jsonString, MessageBean.class));

    }

    @Override
    public String getUrl() {
        return "app/messagelog/list";
    }
}
