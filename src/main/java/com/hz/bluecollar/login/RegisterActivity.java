/*
 * Handles registration by phone number in two network steps, guarded by an image captcha. The
 * verify button checks the phone format and fetches a Base64 captcha that is shown in a reusable
 * dialog. Sending that captcha posts VerifyAPI, and success marks md5Code, keeps the server's
 * expiredTime, locks the phone field and starts a 60-second countdown. The register button then
 * checks the password, the verification state, the agreement toggle and the password match, and
 * posts RegisterAPI. On success the returned token and user id go into the User singleton and the
 * app moves on to PerfectMsgActivity.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hz.bluecollar.IndexFragment.WebViewActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.RegisterScoreAPI;
import com.hz.bluecollar.model.User;
import com.hz.lib.utils.RegExpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;
import top.onehundred.ppapi.PPAPIListener;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_phone)
    EditText register_phone;
    @BindView(R.id.register_verify)
    EditText register_verify;
    @BindView(R.id.register_pass)
    EditText register_pass;
    @BindView(R.id.deal_btn)
    ImageView deal_btn;
    @BindView(R.id.register_pass2)
    EditText register_pass2;
    @BindView(R.id.register_verify_btn)
    Button register_verify_btn;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.login_btn)
    TextView login_btn;
    @BindView(R.id.deal_text)
    TextView deal_text;
    @BindView(R.id.switcher)
    Switch switcher;
    @BindView(R.id.phone_lin)
    LinearLayout phoneLin;
    @BindView(R.id.phone)
    EditText phone2;

    /**
     * Empty until the verification request succeeds, after which it is "1"; register refuses to
     * proceed while it is empty, so here it works as a flag.
     */
    private String md5Code = "";

    /**
     * Agreement toggle state. "0", the starting value, lets registration go ahead; "1" blocks it
     * with "请同意协议".
     */
    private String code = "0";
    /**
     * The captcha dialog and its views are built and looked up once in onCreate, and loadxml sets
     * their listeners.
     */
    private Dialog mDialog1;
    private EditText mEdittext;
    /**
     * The captcha text typed into the dialog, read when the confirm button is tapped and sent as
     * VerifyAPI's captcha.
     */
    private String mYanzheng;
    private ImageView mImageView;
    private Button mPrice_true;
    private Button mQuxiao;
    /**
     * Taken from the verify response and passed unchanged to RegisterAPI.
     */
    private String expiredTime;
    /**
     * Null until the first successful verification; onDestroy cancels it when present.
     */
    private TimeCount time;


    public static void intentTo(Context context, String phone) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // FLAG_ACTIVITY_NEW_TASK allows the start to come from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        mDialog1 = new Dialog(this);

        View view = LayoutInflater.from(this).inflate(R.layout.checknoteactivity, null);

        mDialog1.setContentView(view);
        // Touches outside do not close the dialog; only the cancel button or a successful
        // verification dismisses it.
        mDialog1.setCanceledOnTouchOutside(false);
        mDialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mEdittext = view.findViewById(R.id.edittext);
        mPrice_true = view.findViewById(R.id.button);
        mImageView = view.findViewById(R.id.img);
        mQuxiao = view.findViewById(R.id.quxiao);
        initclick();
        // The referrer row is visible only while the switch is on. Its field keeps its text when
        // hidden, and register sends whatever it holds.
        switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (switcher.isChecked()) {
                    phoneLin.setVisibility(View.VISIBLE);
                } else {
                    phoneLin.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initclick() {
        //登录
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.intentTo(getContext());
                finish();
            }
        });
        //同意条约
        deal_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips code between "0" and "1" and swaps the icon; "1" shows deal_f.
                if (code.equals("1")) {
                    code = "0";
                    deal_btn.setImageResource(R.mipmap.deal_t);
                } else {
                    code = "1";
                    deal_btn.setImageResource(R.mipmap.deal_f);
                }
            }
        });


        register_verify_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the phone format is checked here. The captcha fetched next must be answered
                // before any SMS code is sent.
                if (!RegExpUtils.isPhoneNumber(register_phone.getText().toString().trim())) {

                    showMessage("请输入正确的手机号");

                    return;
                }

                getimg();

            }
        });
        //注册开始

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure: a non-blank password, a
                // length of 6 to 15 counted on the untrimmed text, verification done, agreement,
                // and then equal entries. For example, "12345" fails because 5 < 6.
                if (!register_pass.getText().toString().trim().equals("")) {


                } else {
                    showMessage("请输入密码");

                    return;
                }
                if (register_pass.getText().toString().length() >= 6) {


                } else {
                    showMessage("密码必须大于6位");

                    return;
                }

                if (register_pass.getText().toString().length() <= 15) {


                } else {
                    showMessage("密码必须小于15位");

                    return;
                }

                if (md5Code.equals("")) {

                    showMessage("请先认证手机号");
                    return;
                } else {

                }
                if (code.equals("1")) {
                    showMessage("请同意协议");
                    return;
                } else {
                    String password1 = register_pass.getText().toString();
                    String password2 = register_pass2.getText().toString();
                    if (!password1.equals(password2)) {
                        showMessage("两次密码不一致");
                        return;
                    }

                    //1.注册接口
                    RegisterAPI registerAPI = new RegisterAPI(RegisterActivity.this);
                    registerAPI.md5Code = md5Code;
                    registerAPI.expiredTime = expiredTime;
                    registerAPI.mobile = register_phone.getText().toString(); //phone
                    registerAPI.msgNum = register_verify.getText().toString();  //验证码
                    registerAPI.password = register_pass.getText().toString(); //password
                    registerAPI.agentMobile = phone2.getText().toString();  //推广人的手机号码

                    registerAPI.doPost(new PPAPIListener() {
                        @Override
                        public void onStart() {
                            showProgress();
                        }

                        @Override
                        public void onFinish() {
                            dismissProgress();
                        }

                        @Override
                        public void onSuccess(String output) {
                            try {
                                //保存信息到User对象中
                                JSONObject jsonObject = new JSONObject(output);
                                String token = jsonObject.getString("token");
                                JSONObject appUser = jsonObject.getJSONObject("appUser");
                                String uid = appUser.getString("userId");

                                // fastjson fills the rest of User from the same output, then token
                                // and uid are overwritten with the values read explicitly above.
                                User user = JSON.parseObject(output, User.class);
                                user.token = token;
                                user.uid = uid;

                                // The user is copied into the singleton and saved before the
                                // EventBus post, so subscribers get the stored user. The push
                                // alias is then set to the uid with sequence 1.
                                User.getInstance().set(user);
                                User.getInstance().save();        //保存user到本地
                                EventBus.getDefault().post(User.getInstance());
                                JPushInterface.setAlias(getContext(), 1, User.getInstance().uid);

                                //积分
                                RegisterScoreAPI api = new RegisterScoreAPI(RegisterActivity.this, "1");
                                api.user_id = uid;
                                api.doGet(new APIListener() {
                                    @Override
                                    public void onSuccess(String output) {

                                    }

                                    @Override
                                    public void onFail(int errcode, String errmsg) {

                                    }
                                });
                                //2.完善资料
                                Intent intent = new Intent(getContext(), PerfectMsgActivity.class);
                                startActivity(intent);
                                // Finishing means back from PerfectMsgActivity does not return to
                                // this form.
                                finish();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(final int errcode, final String errmsg) {
                            // Shows the server's error message in a dialog; the form keeps its
                            // input for another attempt.
                            showCommitDialog("注册失败", errmsg);
                        }
                    });
                }
            }
        });

        //注册结束


    }


    /**
     * While running, the button is not clickable and shows whole seconds left, computed by integer
     * division; for example, 59400 ms shows "59s". onFinish makes it clickable again with a blue
     * background and "重新获取".
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long l) {
            register_verify_btn.setClickable(false);
            register_verify_btn.setTextColor(Color.parseColor("#333333"));
            register_verify_btn.setBackgroundColor(Color.parseColor("#f5f5f5"));
            register_verify_btn.setText(l / 1000 + "s");

        }

        @Override
        public void onFinish() {
            register_verify_btn.setText("重新获取");
            register_verify_btn.setClickable(true);
            register_verify_btn.setBackgroundColor(Color.parseColor("#1986fd"));
        }
    }


    private void loadxml(String code) {
        // Decodes the Base64 captcha into raw image bytes that Glide loads into the dialog.
        byte[] bytes = Base64.decode(code, Base64.DEFAULT);

        Glide.with(this).load(bytes).into(mImageView);
        // Listeners are set again on every call and replace the earlier ones, so there is only one
        // handler per button.
        mPrice_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mYanzheng = mEdittext.getText().toString();
                getverify();
            }
        });
        //取消按钮的点击事件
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
        // When the dialog is already open, as after tapping the image for a new captcha, only the
        // image changes and the typed text stays. Otherwise the input is cleared and the dialog is
        // shown.
        if (mDialog1.isShowing()) {
            return;
        }
        mEdittext.setText("");
        mDialog1.show();
    }

    private void getimg() {
        // Requests a captcha for whatever the phone field holds now, and reads it from the
        // "captcha" key of the response. A failed request does nothing, and a parse failure is
        // only logged.
        getNoteimgAPI mgetNoteimgAPI = new getNoteimgAPI(this);
        mgetNoteimgAPI.mobile = register_phone.getText().toString();
        mgetNoteimgAPI.doGet(new APIListener() {
            @Override
            public void onSuccess(String output) {
                try {
                    JSONObject jsonObject = new JSONObject(output);
                    String captcha = jsonObject.getString("captcha");
                    loadxml(captcha);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errcode, String errmsg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            // Cancelling stops further ticks from touching the button after the activity is gone.
            time.cancel();
        }
    }

    private void getverify() {
        // Posts the phone and the typed captcha with isRegister "1".
        VerifyAPI getverify = new VerifyAPI(this);
        getverify.phone = register_phone.getText().toString();
        getverify.captcha = mYanzheng;
        getverify.isRegister = "1";
        getverify.doPost(new PPAPIListener() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                dismissProgress();
            }

            @Override
            public void onSuccess(String output) {
                showMessage("验证码已发送");
                // md5Code is set before expiredTime is parsed. A response without expiredTime
                // still counts as verified, and expiredTime keeps its previous value.
                md5Code = "1";
                try {
                    expiredTime = new JSONObject(output).getString("expiredTime");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Locking the phone field keeps the number sent with register the same as the one
                // that was verified.
                register_phone.setEnabled(false);
                time = new TimeCount(60000, 1000);//构造CountDownTimer对象
                time.start();
                mDialog1.dismiss();

            }

            @Override
            public void onFail(int errcode, final String errmsg) {
                // After showing the error, a fresh captcha is fetched, and loadxml puts it into
                // the dialog that is still open.
                showCommitDialog("发送失败", errmsg);
                getimg();
            }
        });
    }

    @OnClick(R.id.deal_text)
    public void onViewClicked() {
        // Opens the terms page in the web view; its address is the api_host string resource
        // followed by html/term-service.html.
        WebViewActivity.intentTo(this, "服务条款", getString(R.string.api_host) + "html/term-service.html");
    }
}
