/*
 * Saves a bank card for a user: the card number, bank name and SMS code set on the public fields
 * are sent as parameters together with the user id, and then the superclass adds its own inputs.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * 添加银行卡
 */
public class AddCardAPI extends BaseAPI {
    public String userId;//用户id
    public String account;//银行卡号
    public String bank;//银行
    public String msgNum;//短信验证码

    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        putParam("account",account);
        putParam("bank",bank);
        putParam("msgNum",msgNum);
        super.putInputs();
    }

    public AddCardAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "wal/bankcard/save";
    }

    /**
     * Nothing is read from the response, so no field holds a result after the call.
     */
    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
