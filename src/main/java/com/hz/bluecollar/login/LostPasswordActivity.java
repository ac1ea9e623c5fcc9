/*
 * Password-reset screen driven in three steps: tapping the code button fetches an image captcha,
 * the captcha dialog's confirm sends the typed captcha to request an SMS code, and submit posts
 * the new password with that code. Success of the SMS step fills md5Code and expiredTime, which
 * submit needs, and starts a 60-second countdown that locks the code button. The captcha dialog is
 * built once and refilled on each fetch.
 */
package com.hz.bluecollar.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.lib.utils.RegExpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;
import top.onehundred.ppapi.PPAPIListener;

public class LostPasswordActivity extends BaseActivity {

  /**
   * Captcha text typed in the dialog, copied on confirm and sent with the SMS code request.
   */
  private String mYanzheng;
  /**
   * Empty until an SMS code request succeeds; submit refuses to proceed while it is null or empty.
   */
  private String md5Code;
  /**
   * Expiry value from the SMS code response, sent back unchanged with the reset request.
   */
  private String expiredTime;
  private TimeCount timer;
  private Dialog mDialog1;
  private Button mQuxiao;
  private Button mPrice_true;
  private EditText mEdittext;
  private ImageView mImageView;
  @BindView(R.id.lost_phone) EditText mobile;
  @BindView(R.id.lost_verify) EditText verify;
  @BindView(R.id.lost_pass) EditText pass;
  @BindView(R.id.lost_pass2) EditText pass2;
  @BindView(R.id.lost_btn) Button submit;
  @BindView(R.id.lost_verify_btn) Button verify_btn;

  public static void intentTo (Context context,String phone) {
    context.startActivity(new Intent(context,LostPasswordActivity.class).putExtra("phone",phone));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lost_password);
    ButterKnife.bind(this);
    // The captcha dialog is inflated once here; loadxml reuses it and its views on every fetch.
    // Touching outside it does not dismiss it.
    mDialog1 = new Dialog(this);
    View view = LayoutInflater.from(this).inflate(R.layout.checknoteactivity,null);
    mDialog1.setContentView(view);
    mDialog1.setCanceledOnTouchOutside(false);
    mDialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    mEdittext = (EditText)view.findViewById(R.id.edittext);
    mPrice_true = (Button)view.findViewById(R.id.button);
    mImageView = (ImageView)view.findViewById(R.id.img);
    mQuxiao = (Button)view.findViewById(R.id.quxiao);
    initclick();
  }

  private void initclick() {

    verify_btn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Only the length is checked here; submit applies the full phone format check later.
        if (mobile.getText().toString().trim().length() != 11){
          showMessage("请输入正确的手机号");
          return;
        }
        getimg();
      }
    });

    submit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String phone = mobile.getText().toString().trim();
        if (!RegExpUtils.isPhoneNumber(phone)) {
          showMessage("请输入正确的手机号");
          return;
        }
        if (pass.getText().toString().trim().equals("")){
          showMessage("请输入密码");
          return;
        }
        if (pass.getText().toString().length() < 6){
          showMessage("密码必须大于6位");
          return;
        }
        if (pass.getText().toString().length() > 15){
          showMessage("密码必须小于15位");
          return;
        }
        // Blocks a reset until the SMS step has succeeded on this screen.
        if (md5Code == null || "".equals(md5Code)){
          showMessage("请先认证手机号");
          return;
        }
        // The new password must match the confirmation exactly, without trimming.
        if(pass.getText().toString().equals(pass2.getText().toString())){
          LostPasswordAPI api = new LostPasswordAPI(LostPasswordActivity.this);
          api.mobile = mobile.getText().toString();
          api.msgNum = verify.getText().toString();
          api.password = pass.getText().toString();
          api.md5Code = md5Code;
          api.expiredTime = expiredTime;
          api.doPost(new PPAPIListener() {
            @Override public void onStart() {
              showProgress();
            }

            @Override public void onFinish() {
              dismissProgress();
            }

            @Override public void onSuccess(String response) {
              showMessage("重置密码成功");
              finish();
            }

            @Override public void onFail(int errCode, String message) {
              showCommitDialog("失败", message);
            }
          });
        }else {
          showMessage("两次密码不一致");
        }
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancelling stops ticks from updating the button after the screen is gone.
    if (timer != null) {
      timer.cancel();
    }
  }

  private void getverify() {
    VerifyAPI api = new VerifyAPI(this);
    api.phone = mobile.getText().toString();
    api.isRegister = "0";
    api.captcha = mYanzheng;
    api.doPost(new PPAPIListener() {
      @Override public void onStart() {
        showProgress();
      }

      @Override public void onFinish() {
        dismissProgress();
      }

      @Override public void onSuccess(String response) {
        showMessage("验证码已发送");
        // 60000 ms in total with 1000 ms ticks gives a 60-second lockout counted down once per
        // second.
        timer = new TimeCount(60000, 1000);//构造CountDownTimer必须传的参数：前一个是最大的定时时间，后一个是每隔多少毫秒
        mDialog1.dismiss();
        timer.start();
        try {
          JSONObject object = new JSONObject(response);
          // md5Code gets a fixed non-empty value, which is all the submit check requires;
          // expiredTime comes from the response. If the response lacks expiredTime, md5Code is
          // already set and expiredTime keeps its previous value.
          md5Code = "1";
          expiredTime = object.getString("expiredTime");
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override public void onFail(int errCode, String message) {
        showCommitDialog("发送失败", message);
        // A failed SMS request fetches a new image captcha, so the user retries with a fresh one.
        getimg();  //重新获取验证码
      }
    });
  }

  /**
   * Decodes the Base64 captcha into bytes for Glide to show, then rewires the dialog buttons;
   * setting listeners again replaces the old ones, so repeat fetches do not stack handlers.
   */
  private void loadxml(String ima) {
    byte[] bitmapArray;
    bitmapArray = Base64.decode(ima, Base64.DEFAULT);
    Glide.with(this).load(bitmapArray).into(mImageView);

    mPrice_true.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mYanzheng = mEdittext.getText().toString();
        getverify();
      }
    });
    mQuxiao.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mDialog1.dismiss();
      }
    });
    mImageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Tapping the image fetches a new captcha while the dialog stays open.
        getimg();
      }
    });

    // When a refresh comes from the open dialog, only the image changes and the typed text is
    // kept; otherwise the field is cleared and the dialog shown.
    if (mDialog1.isShowing()){
      //如果已经在显示的话,就不要再显示
      return;
    }
    mEdittext.setText("");
    mDialog1.show();
  }



  private void getimg() {
    // Fetches the captcha image for the typed mobile by GET; the response's "captcha" field holds
    // the Base64 image, and if it is missing the error is printed and nothing is shown.
    getNoteimgAPI api = new getNoteimgAPI(this);
    api.mobile = mobile.getText().toString();
    api.doGet(new APIListener() {
      @Override public void onSuccess(String response) {
        try {
          JSONObject object = new JSONObject(response);
          String captcha = object.getString("captcha");
          loadxml(captcha);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override public void onFail(int errCode, String message) {
      }
    });
  }

  class TimeCount extends CountDownTimer {
    /**
     * @param millisInFuture    总时长
     * @param countDownInterval 间隔时间
     */
    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    /**
     * Each tick greys out the button and shows the whole seconds left; for example, 42500 ms
     * remaining displays "42s".
     */
    @Override
    public void onTick(long millisUntilFinished) {
      verify_btn.setClickable(false);//设置不可点击
      verify_btn.setTextColor(Color.parseColor("#333333"));
      verify_btn.setBackgroundColor(Color.parseColor("#f5f5f5"));
      verify_btn.setText(millisUntilFinished / 1000 + "s");//设置倒计时时间

    }

    /**
     * When the countdown ends, the button becomes clickable again with retry text.
     */
    @Override
    public void onFinish() {//计时完毕时触发
      verify_btn.setText("重新获取");
      verify_btn.setClickable(true);//重新获得点击
      verify_btn.setBackgroundColor(Color.parseColor("#1986fd"));
    }

  }
}
