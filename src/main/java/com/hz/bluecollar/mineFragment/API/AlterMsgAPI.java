/*
 * Updates a user's profile by sending the avatar file together with text fields such as name, sex,
 * birthday, identity number, schooling and cities as request parameters; the response is not
 * parsed.
 */
package com.hz.bluecollar.mineFragment.API;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

import java.io.File;

/**
 *修改资料
 */
public class AlterMsgAPI extends BaseAPI {
      public String userId;//用户Id
      public File file;//用户头像
    public String schoolingLength;//学历
    public String idcard;//身份证号
    public String expectedWorkingCity;//意向城市
    public String currentResidence;//户籍城市
    public String sex;//性别
    public String birthday;//出生年月
    public String realname;//真实名字


    @Override
    protected void putInputs() throws Exception {
        putParam("userId",userId);
        // putParam receives a File object here, while every other parameter in this class is a
        // string.
        putParam("file",file);
        putParam("username",username);
        putParam("sex",sex);
        putParam("birthday",birthday);
        putParam("idcard",idcard);
        putParam("realname",realname);
        putParam("schoolingLength",schoolingLength);
        putParam("currentResidence",currentResidence);
        putParam("expectedWorkingCity",expectedWorkingCity);
        super.putInputs();
    }

    /**
     * Declared below putInputs yet read there, which Java allows; it still has to be set before
     * putInputs runs.
     */
    public String username;//用户名称

    public AlterMsgAPI(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return "app/user/update";
    }

    @Override
    protected void parseOutput(String jsonData) throws Exception {

    }
}
