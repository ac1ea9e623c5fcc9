/*
 * Updates either a user's mobile number or password through one endpoint, and the type field
 * chooses which parameters are sent.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 *修改手机号码或密码
 */

public class AlterPhoneAPI extends BaseAPI {

    public String mobile;//手机号
    public String msgNum;//验证码
    public String userId;//userId
    public String type; //0修改手机号，其他值修改密码
    public String oldPwd;//旧密码
    public String newPwd;//新密码

    @Override
    protected void putInputs() throws Exception {
        // type has to be set first, because a null type throws NullPointerException here. Only "0"
        // sends mobile; any other value, e.g. "1", sends oldPwd and newPwd instead, and msgNum and
        // userId go out in both cases.
        if(type.equals("0")){
            putParam("mobile",mobile);
        }else {
            putParam("oldPwd",oldPwd);
            putParam("newPwd",newPwd);
        }
        putParam("msgNum",msgNum);
        putParam("userId",userId);
        super.putInputs();
    }

    public AlterPhoneAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "app/user/updateUser";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
