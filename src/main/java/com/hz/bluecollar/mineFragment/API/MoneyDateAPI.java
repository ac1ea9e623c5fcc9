/*
 * Asks the wal/remaining/findTime endpoint for a user's withdrawal-application time, sending only
 * the user id; parseOutput keeps nothing from the reply, so no result field exists.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 申请提现时间
 */

public class MoneyDateAPI extends BaseAPI{
    public String userId;//用户id

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        super.putInputs();
    }

    public MoneyDateAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "wal/remaining/findTime";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
