/*
 * Lets the current user change the bound phone number in two steps: an image captcha, then an SMS
 * code. Tapping the SMS button checks the phone format and calls getimg, which fetches a Base64
 * captcha image. loadxml shows that image in a dialog built once in onCreate, and the dialog's
 * confirm button stores the typed text in mYanzheng and calls getverify to request the SMS code.
 * When the code is sent, a 60-second TimeCount locks the SMS button; when sending fails, a new
 * captcha is fetched. Submit sends the phone, SMS code and user id through AlterPhoneAPI and
 * closes the screen on success.
 */
package com.hz.bluecollar.mineFragment;

import android.app.Dialog;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.login.VerifyAPI;
import com.hz.bluecollar.login.getNoteimgAPI;
import com.hz.bluecollar.mineFragment.API.AlterPhoneAPI;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;
import com.hz.lib.utils.RegExpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;
import top.onehundred.ppapi.PPAPIListener;

public class AlterPhoneActivity extends BaseActivity {

  @BindView(R.id.phone)
  EditText phone;
  @BindView(R.id.msg)
  EditText msg;
  @BindView(R.id.msg_btn)
  Button msgBtn;
  @BindView(R.id.Submit_btn)
  Button SubmitBtn;
  private String mYanzheng;
  private Dialog mDialog1;
  private EditText mEdittext;
  private Button mPrice_true;
  private Button mQuxiao;
  private ImageView mImageView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_alter_phone);
    ButterKnife.bind(this);
    // The captcha dialog and its child views are created once and reused for every captcha
    // request; loadxml only swaps the image and the listeners.
    mDialog1 = new Dialog(this);
    View view = LayoutInflater.from(this).inflate(R.layout.checknoteactivity, null);
    mDialog1.setContentView(view);
    // Tapping outside does not close the dialog; only the cancel button or a successful send does.
    mDialog1.setCanceledOnTouchOutside(false);
    mDialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    mEdittext = view.findViewById(R.id.edittext);
    mPrice_true = view.findViewById(R.id.button);
    mImageView = view.findViewById(R.id.img);
    mQuxiao = view.findViewById(R.id.quxiao);
  }

  @OnClick({R.id.msg_btn, R.id.Submit_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.msg_btn://获取短信验证码
        if (!RegExpUtils.isPhoneNumber(phone.getText().toString().trim())) {
          showMessage("请输入正确的手机号");
          return;
        }
        getimg();
        break;
      case R.id.Submit_btn://提交
        // The fields are sent as typed, without trimming. If the change fails, the server's
        // message is shown in a dialog and the screen stays open.
        AlterPhoneAPI api = new AlterPhoneAPI(this);
        api.type = "0";
        api.mobile = phone.getText().toString();
        api.msgNum = msg.getText().toString();
        api.userId = User.getInstance().uid;
        api.doPost(new APIListener() {
          @Override
          public void onSuccess(String result) {
            ToastUtil.Toastcenter(AlterPhoneActivity.this, "修改成功");
            finish();
          }

          @Override
          public void onFail(int code, String message) {
            showCommitDialog("修改失败", message);
          }
        });
        break;
    }
  }

  //获取验证码
  private void getverify() {
    VerifyAPI api = new VerifyAPI(this);
    api.phone = phone.getText().toString();
    api.isRegister = "2";
    // This is the captcha text the user typed into the dialog, stored by the confirm handler in
    // loadxml just before this call.
    api.captcha = mYanzheng;
    api.userId = User.getInstance().uid;
    api.doPost(new PPAPIListener() {
      @Override
      public void onStart() {
        showProgress();
      }

      @Override
      public void onFinish() {
        dismissProgress();
      }

      @Override
      public void onSuccess(String result) {
        showMessage("验证码已发送");
        // The timer runs 60000 ms with a tick every 1000 ms, so the button counts down from about
        // 60s to 1s and then re-enables.
        TimeCount time = new TimeCount(60000, 1000);
        time.start();
        // The dialog closes only once the code is sent; on failure it stays open for another try.
        mDialog1.dismiss();

      }

      @Override
      public void onFail(int code, String message) {
        showCommitDialog("发送失败", message);
        // Fetches a new captcha image. The dialog is still showing, so loadxml only replaces the
        // picture for the retry.
        getimg();
      }
    });
  }

  /**
   * Countdown that keeps the SMS button locked while a code is pending and frees it when time runs
   * out.
   */
  class TimeCount extends CountDownTimer {
    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
    }

    @Override
    public void onFinish() {//计时完毕时触发
      msgBtn.setText("重新获取");
      msgBtn.setClickable(true);
      msgBtn.setBackgroundColor(Color.parseColor("#1986fd"));

    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
      // The button is disabled on every tick rather than once. CountDownTimer fires its first tick
      // as soon as start is called, so the lock takes effect at once.
      msgBtn.setClickable(false);
      msgBtn.setTextColor(Color.parseColor("#333333"));
      msgBtn.setBackgroundColor(Color.parseColor("#f5f5f5"));
      // Integer division drops the fraction: for example, 42500 ms left shows "42s".
      msgBtn.setText(millisUntilFinished / 1000 + "s");

    }
  }

  //显示图形验证码对话框
  private void loadxml(String data) {
    // The server's captcha string is Base64; the decoded bytes are handed to Glide as image data.
    byte[] bytes = Base64.decode(data, Base64.DEFAULT);
    Glide.with(this).load(bytes).into(mImageView);
    // Setting the listeners replaces the ones from any earlier captcha, so refreshing the image
    // never stacks extra handlers.
    mPrice_true.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mYanzheng = mEdittext.getText().toString();
        getverify();

      }
    });
    mQuxiao.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mDialog1.dismiss();

      }
    });
    mImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getimg();
      }
    });


    // If the dialog is already open (the image was tapped for a refresh, or a send failed), only
    // the image changes and the typed text is kept. A newly opened dialog starts with an empty
    // input.
    if (mDialog1.isShowing()) {
      return;
    }
    mEdittext.setText("");
    mDialog1.show();
  }

  /**
   * Requests a captcha image for the entered phone number. Success passes it to loadxml; failure
   * only shows the server's message.
   */
  private void getimg() {
    getNoteimgAPI api = new getNoteimgAPI(this);
    api.mobile = phone.getText().toString();
    api.doGet(new APIListener() {
      @Override
      public void onSuccess(String result) {
        try {
          JSONObject object = new JSONObject(result);
          // getString throws when "captcha" is absent. Then no dialog appears, and the user is
          // told.
          String captcha = object.getString("captcha");

          loadxml(captcha);

        } catch (JSONException e) {
          e.printStackTrace();
          showMessage("验证码获取失败");
        }
      }

      @Override
      public void onFail(int code, String message) {
        showMessage(message);
      }
    });

  }

}
