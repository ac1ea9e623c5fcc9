/*
 * Password-reset request: posts the mobile, new password, SMS code, and the md5Code and
 * expiredTime from the earlier verification step to "app/reset". parseOutput keeps nothing from
 * the response.
 */
package com.hz.bluecollar.login;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

public class LostPasswordAPI extends BaseAPI {
  public String mobile;
  public String password;
  public String md5Code;
  public String expiredTime;
  public String msgNum;

  public LostPasswordAPI(Context context) {
    super(context);
  }

  @Override protected void putInputs() throws Exception {
    putParam("mobile", mobile);
    putParam("password", password);
    putParam("md5Code", md5Code);
    putParam("expiredTime", expiredTime);
    putParam("msgNum", msgNum);
    super.putInputs();
  }

  @Override protected void parseOutput(String response) throws Exception {

  }

  @Override public String getUrl() {
    return "app/reset";
  }
}
