/*
 * Changes the login password in three steps that must run in order. The verify button fetches an
 * image captcha for the "phone" extra and shows it in a dialog. The dialog's button sends the
 * typed captcha to request an SMS code; on success it closes the dialog and locks the verify
 * button for 60 seconds. Submit then posts the SMS code with the old and new password through
 * AlterPhoneAPI using type "1".
 */
package com.hz.bluecollar.mineFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;

/**
 * Changes the login password. As in AlterPhoneActivity, an image captcha gates the SMS code, which
 * goes to the account's phone (extra "phone"); the code is submitted with the old and new password.
 */
public class AlterPasswordActivity extends BaseActivity {

  @BindView(R.id.phone)
  TextView phone;
  @BindView(R.id.register_verify)
  EditText registerVerify;
  @BindView(R.id.register_verify_btn)
  Button registerVerifyBtn;
  @BindView(R.id.pass_old)
  EditText passOld;
  @BindView(R.id.pass_new)
  EditText passNew;
  @BindView(R.id.Submit_btn)
  Button SubmitBtn;
  /**
   * The account's phone, set once from the Intent; every captcha and SMS request uses it, not
   * anything the user types.
   */
  private String mPhone;
  private Dialog mDialog;
  private EditText mEdittext;
  private ImageView mImageView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_alter_password);
    ButterKnife.bind(this);
    mPhone = getIntent().getStringExtra("phone");
    phone.setText(mPhone);
    // One dialog is built here and reused, so each new captcha replaces the image in place instead
    // of stacking dialogs.
    mDialog = new Dialog(this);
    View view = LayoutInflater.from(this).inflate(R.layout.checknoteactivity, null);
    mDialog.setContentView(view);
    mDialog.setCanceledOnTouchOutside(false);
    mEdittext = view.findViewById(R.id.edittext);
    mImageView = view.findViewById(R.id.img);
    view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getverify();
      }
    });
    view.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mDialog.dismiss();
      }
    });
    mImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getimg();
      }
    });
  }

  @OnClick({R.id.register_verify_btn, R.id.Submit_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.register_verify_btn:
        getimg();
        break;
      case R.id.Submit_btn:
        AlterPhoneAPI api = new AlterPhoneAPI(this);
        api.type = "1";
        api.oldPwd = passOld.getText().toString();
        api.newPwd = passNew.getText().toString();
        api.msgNum = registerVerify.getText().toString();
        api.userId = User.getInstance().uid;
        api.doPost(new APIListener() {
          @Override
          public void onSuccess(String result) {
            showMessage("修改成功");
            finish();
          }

          @Override
          public void onFail(int code, String message) {
            // A failure shows in a dialog that stays until dismissed, unlike the short toast used
            // when the captcha cannot be fetched.
            showCommitDialog("修改失败", message);
          }
        });
        break;
    }
  }

  //图形验证码
  private void getimg() {
    getNoteimgAPI api = new getNoteimgAPI(this);
    api.mobile = mPhone;
    api.doGet(new APIListener() {
      @Override
      public void onSuccess(String result) {
        try {
          // The captcha arrives as base64 text inside the JSON data. The decoded bytes go straight
          // to Glide, which loads the picture into the dialog's image view.
          byte[] bytes = Base64.decode(new JSONObject(result).getString("captcha"), Base64.DEFAULT);
          Glide.with(AlterPasswordActivity.this).load(bytes).into(mImageView);
          // The input is cleared only when the dialog first opens; a refresh while it shows keeps
          // what the user has typed.
          if (!mDialog.isShowing()) {
            mEdittext.setText("");
            mDialog.show();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFail(int code, String message) {
        showMessage(message);
      }
    });
  }

  //短信验证码
  private void getverify() {
    VerifyAPI api = new VerifyAPI(this);
    api.phone = mPhone;
    // isRegister "2" together with userId is the phone-change mode that VerifyAPI describes.
    api.isRegister = "2";
    api.captcha = mEdittext.getText().toString();
    api.userId = User.getInstance().uid;
    api.doPost(new APIListener() {
      @Override
      public void onSuccess(String result) {
        showMessage("验证码已发送");
        mDialog.dismiss();
        // Integer division shows whole seconds left, so 45500 ms reads 45s. The button stays
        // disabled until onFinish re-enables it as 重新获取.
        new CountDownTimer(60000, 1000) {
          @Override
          public void onTick(long millisUntilFinished) {
            registerVerifyBtn.setEnabled(false);
            registerVerifyBtn.setText(millisUntilFinished / 1000 + "s");
          }

          @Override
          public void onFinish() {
            registerVerifyBtn.setEnabled(true);
            registerVerifyBtn.setText("重新获取");
          }
        }.start();
      }

      @Override
      public void onFail(int code, String message) {
        showCommitDialog("发送失败", message);
        // Fetches a new image after a failed send; the dialog is still showing, so the typed text
        // is kept.
        getimg();
      }
    });
  }
}
