/*
 * Login request: sends the phone and password to "app/login" and, on a response, stores the
 * returned user as the shared logged-in user and saves it.
 */
package com.hz.bluecollar.login;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.api.BaseAPI;
import com.hz.bluecollar.model.User;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAPI extends BaseAPI {

  public String phone;
  public String password;

  public LoginAPI(Context context) {
    super(context);
  }

  @Override protected void putInputs() throws Exception {
    putParam("mobile", phone);
    putParam("password", password);
    super.putInputs();
  }

  @Override protected void parseOutput(String response) {
    try {
      JSONObject obj = new JSONObject(response);
      // The user id is nested under "appUser", so it is read separately and written over the
      // parsed object's uid before saving; if it is missing, the JSONException is printed and
      // nothing is stored.
      String userId = obj.getJSONObject("appUser").getString("userId");

      User login = JSON.parseObject(response, User.class);
      login.uid = userId;
      User.getInstance().set(login);
      User.getInstance().save();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override public String getUrl() {
    return "app/login";
  }
}
