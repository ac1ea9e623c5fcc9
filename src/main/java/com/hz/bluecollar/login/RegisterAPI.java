/*
 * Builds the registration request for the relative path app/register. The caller fills the public
 * fields, which putInputs writes as request parameters before the base class adds its own. md5Code
 * and expiredTime carry the results of the earlier verification step.
 */
package com.hz.bluecollar.login;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class RegisterAPI extends BaseAPI {
    public String mobile;    //手机号

    public String password;    //密码
    public String md5Code;    //md5Code
    public String expiredTime;
    public String msgNum;
    public String agentMobile;


    public RegisterAPI(Context context) {
        super(context);
    }

    public String getUrl() {

        return "app/register";
    }

    @Override
    protected void putInputs() throws Exception {
        putParam("mobile", mobile);

        putParam("password", password);
        putParam("md5Code", md5Code);
        putParam("expiredTime", expiredTime);
        putParam("msgNum", msgNum);
        putParam("agentMobile", agentMobile);
        super.putInputs();
    }


    @Override
    protected void parseOutput(String output) throws Exception {
        super.putInputs();


    }


}
