/*
 * Deletes one bank card, identified by its id, for the given user id; putInputs sends both before
 * calling the superclass, and the response body is not parsed.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 删除银行卡
 */
public class DeleteCardAPI extends BaseAPI{
    public String id;//id
    public  String userId;//用户id

    @Override
    protected void putInputs() throws Exception {
        putParam("id",id);
        putParam("userId",userId);
        super.putInputs();
    }

    public DeleteCardAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "wal/bankcard/delete";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
