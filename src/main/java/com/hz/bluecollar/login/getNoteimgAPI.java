package com.hz.bluecollar.login;

import android.content.Context;

import com.hz.bluecollar.api.BaseAPI;

/**
 * Fetches the picture captcha for a phone number. The reply is {"captcha":"<base64 png>"}, which
 * the callers decode themselves.
 */
public class getNoteimgAPI extends BaseAPI {
  public String mobile;

  public getNoteimgAPI(Context context) {
    super(context);
  }

  @Override protected void putInputs() throws Exception {
    putParam("mobile", mobile);
    super.putInputs();
  }

  @Override protected void parseOutput(String response) throws Exception {

  }

  @Override public String getUrl() {
    return "app/captcha";
  }
}
