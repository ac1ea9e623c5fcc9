package com.hz.bluecollar.login;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * Sends the SMS code to a phone once the picture captcha is answered. isRegister is "1" for
 * registration, "0" for a lost password and "2" for a phone change (with userId). The reply is
 * {"expiredTime":"..."}, read by the callers.
 */
public class VerifyAPI extends BaseAPI {
  public String phone;
  public String captcha;
  public String isRegister;
  public String userId;

  public VerifyAPI(Context context) {
    super(context);
  }

  @Override protected void putInputs() throws Exception {
    putParam("phone", phone);
    putParam("captcha", captcha);
    putParam("isRegister", isRegister);
    putParam("userId", userId);
    super.putInputs();
  }

  @Override protected void parseOutput(String response) throws Exception {

  }

  @Override public String getUrl() {
    return "app/sms/send";
  }
}
