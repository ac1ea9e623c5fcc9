/*
 * Requests the open-screen list from a fixed path and sends source_type as a parameter. It turns
 * the response data into Open objects and keeps them in the public list for the caller to read
 * after a successful request.
 */
package com.hz.bluecollar.welcome;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.api.BaseAPI;

import java.util.ArrayList;
import java.util.List;

public class OpenListAPI extends BaseAPI{
    public OpenListAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "/api/index/coopenList";
    }

    public List<Open> list = new ArrayList<>();

    public String source_type;
    @Override
    protected void putInputs() throws Exception {
        putParam("source_type",source_type);
        super.putInputs();
    }

    @Override
    protected void parseOutput(String data) throws Exception {
        // Clearing first makes a repeated request replace the previous entries instead of
        // appending to them.
        list.clear();
        list.addAll(JSON.parseArray(data,Open.class));
    }
}
