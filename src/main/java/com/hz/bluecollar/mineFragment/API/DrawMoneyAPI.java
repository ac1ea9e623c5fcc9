/*
 * Asks for a withdrawal at wal/withdrawal/save with the user id, card id, amount and pay password
 * as text, plus the session token. putParam leaves out any field that is null. Nothing is parsed
 * from the reply, so callers get only success or the server's failure code and message.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 申请提现
 */
public class DrawMoneyAPI extends BaseAPI {
    public String userId;//用户id
    public String cardId;//银行卡id
    public String amount;//提现金额
    public String payPassword;//支付密码

    public DrawMoneyAPI(Context context) {
        super(context);
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("cardId",cardId);
        putParam("amount",amount);
        putParam("payPassword",payPassword);
        super.putInputs();
    }

    @Override
    public String getUrl() {
        return "wal/withdrawal/save";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
