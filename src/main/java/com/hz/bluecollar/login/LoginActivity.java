/*
 * Login screen: validates the typed phone and password, posts them through LoginAPI, and on
 * success stores the user with token and id, broadcasts it on EventBus, sets the JPush alias and
 * closes. Links lead to registration, which replaces this screen, and to password recovery, which
 * returns here.
 */
package com.hz.bluecollar.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.views.TitleView;
import com.hz.lib.utils.RegExpUtils;
import com.hz.lib.utils.StringUtils;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;

public class LoginActivity extends BaseActivity {
  @BindView(R.id.titleView) TitleView titleView;
  @BindView(R.id.et_username) EditText etUsername;
  @BindView(R.id.et_password) EditText etPassword;
  @BindView(R.id.btn_login) Button btnLogin;
  @BindView(R.id.btn_switch) Button btnSwitch;
  @BindView(R.id.btn_forget) Button btnForget;
  @BindView(R.id.tv_registered) TextView tv_registered;
  @BindView(R.id.lost_pass) TextView lost_pass;

  /**
   * FLAG_ACTIVITY_NEW_TASK lets callers holding a non-activity context, such as a receiver or the
   * application context, start this screen.
   */
  public static void intentTo (Context context) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    initclick();
    // Prefills the phone field from the "phone" extra, passed through
    // StringUtils.conversionString.
    etUsername.setText(StringUtils.conversionString(getIntent().getStringExtra("phone")));
  }

  private void initclick() {
    tv_registered.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        RegisterActivity.intentTo(LoginActivity.this ,etUsername.getText().toString());
        finish();
      }
    });
    lost_pass.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        LostPasswordActivity.intentTo(LoginActivity.this,etUsername.getText().toString());
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @OnClick(R.id.btn_login) public void onBtnLoginClicked() {
    String phone = etUsername.getText().toString().trim();
    Pattern PHONE_PATTERN = Pattern.compile("^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17([0,1,6,7,]))|(18[0-2,5-9]))\\d{8}$");
    boolean isPhone = PHONE_PATTERN.matcher(phone).matches();
    // Checks run in order and stop at the first failure: phone format, empty password after
    // trimming, then untrimmed length, so only 6 to 15 characters pass; for example 5 is rejected
    // and 15 accepted.
    if (!RegExpUtils.isPhoneNumber(phone)) {
      showMessage("请输入正确的手机号");
      return;
    }
    if(etPassword.getText().toString().trim().equals("")){
      showMessage("请输入密码");
      return;
    }
    if( etPassword.getText().toString().length() < 6){
      showMessage("密码必须大于6位");
      return;
    }
    if( etPassword.getText().toString().length() >15){
      showMessage("密码必须小于15位");
      return;
    }
    LoginAPI api = new LoginAPI(LoginActivity.this);
    // Both values are trimmed again here, so spaces around the password are dropped before sending
    // even though the length check counted them.
    api.phone = etUsername.getText().toString().trim();
    api.password = etPassword.getText().toString().trim();
    api.doPost(new APIListener() {
      @Override public void onStart() {
        showProgress();
      }

      @Override public void onFinish() {
        dismissProgress();
      }

      @Override public void onSuccess(String response) {
        try {
          JSONObject obj = new JSONObject(response);
          // The token sits at the top level and the user id under "appUser"; both are assigned
          // after parsing, so they override whatever the parse put in those fields.
          String token = obj.getString("token");
          String userId = obj.getJSONObject("appUser").getString("userId");

          User login = JSON.parseObject(response, User.class);
          login.token = token;
          login.uid = userId;
          User.getInstance().set(login);
          User.getInstance().save();
          // Subscribers receive the singleton itself, already saved.
          EventBus.getDefault().post(User.getInstance());

          finish();

          // Registers the user id as this device's JPush alias, with 1 as the request sequence
          // number.
          JPushInterface.setAlias(getContext(), 1, User.getInstance().uid);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        finish();
      }

      @Override public void onFail(int errCode, String message) {
        // The server's failure message is shown in a dialog titled with a login-failed message.
        showCommitDialog("登录失败", message);
      }
    });
  }
}
