/*
 * Adds a bank card for the current user. On open it fetches the profile to show the holder's name
 * and phone. The verify button fetches a picture captcha for that phone, and the answer typed into
 * a dialog requests an SMS code. Submit posts the card fields together with that code. Every
 * request takes the user id from User.getInstance().uid, and the captcha and SMS requests send the
 * phone view's current text, so they depend on loadUser having filled it. A failed request only
 * shows its message and leaves the screen as it was.
 */
package com.hz.bluecollar.mineFragment;

import android.app.Dialog;
import android.os.Bundle;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.login.VerifyAPI;
import com.hz.bluecollar.login.getNoteimgAPI;
import com.hz.bluecollar.mineFragment.API.AddCardAPI;
import com.hz.bluecollar.mineFragment.API.PersonalDetailsAPI;
import com.hz.bluecollar.model.User;

import top.onehundred.ppapi.APIListener;

public class MoneyAddCardActivity extends BaseActivity {

    @BindView(R.id.AddCard_Name)
    TextView AddCardName;
    @BindView(R.id.AddCard_kahao)
    EditText AddCardKahao;
    @BindView(R.id.AddCard_kaihu)
    EditText AddCardKaihu;
    /**
     * Filled by loadUser and read back as the phone for both the captcha and the SMS request.
     */
    @BindView(R.id.AddCard_Phone)
    TextView AddCardPhone;
    @BindView(R.id.AddCard_yanzheng)
    EditText AddCardYanzheng;
    @BindView(R.id.AddCard_yanzheng_Btn)
    Button AddCardYanzhengBtn;
    @BindView(R.id.AddCard_Submit)
    Button AddCardSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_add_card);
        ButterKnife.bind(this);
        // Called after binding because its callback writes into the bound views.
        loadUser();
    }

    /**
     * Shows the card holder's name and the phone that the SMS code goes to.
     */
    private void loadUser() {
        PersonalDetailsAPI api = new PersonalDetailsAPI(this);
        api.userId = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String response) {
                // The name and phone are read from the nested "appUser" object of the response,
                // under the keys "realname" and "mobile".
                JSONObject user = JSON.parseObject(response).getJSONObject("appUser");
                AddCardName.setText(user.getString("realname"));
                AddCardPhone.setText(user.getString("mobile"));
            }

            @Override
            public void onFail(int status, String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * The SMS code is sent once the picture captcha for the phone is answered in a dialog.
     */
    private void getimg() {
        getNoteimgAPI api = new getNoteimgAPI(this);
        // Taken from the view, not from User, so it is whatever loadUser displayed by the time of
        // the tap.
        api.mobile = AddCardPhone.getText().toString();
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String response) {
                final Dialog dialog = new Dialog(MoneyAddCardActivity.this);
                View view = LayoutInflater.from(MoneyAddCardActivity.this).inflate(R.layout.checknoteactivity, null);
                dialog.setContentView(view);
                // Declared final so the confirm listener below can read the typed answer when it
                // runs.
                final EditText answer = view.findViewById(R.id.edittext);
                // The "captcha" field holds Base64 text; it is decoded to raw image bytes, which
                // Glide loads directly into the dialog's image view.
                byte[] bytes = Base64.decode(JSON.parseObject(response).getString("captcha"), Base64.DEFAULT);
                Glide.with(MoneyAddCardActivity.this).load(bytes).into((ImageView) view.findViewById(R.id.img));
                view.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The answer is read only when confirm is tapped. The dialog closes at
                        // once, before the SMS request replies, so a wrong answer surfaces only as
                        // sendSms's failure message.
                        sendSms(answer.getText().toString());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onFail(int status, String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * Posts the phone, the captcha answer and the user id to request an SMS code. The user later
     * types that code into AddCardYanzheng, and initAddCard sends it.
     */
    private void sendSms(String captcha) {
        VerifyAPI api = new VerifyAPI(this);
        api.phone = AddCardPhone.getText().toString();
        api.captcha = captcha;
        api.isRegister = "2";
        api.userId = User.getInstance().uid;
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String response) {
                showMessage("验证码已发送");
            }

            @Override
            public void onFail(int status, String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * Both buttons share one handler that dispatches on the view id; an id without a case does
     * nothing.
     */
    @OnClick({R.id.AddCard_Submit, R.id.AddCard_yanzheng_Btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.AddCard_Submit:
                initAddCard();
                break;
            case R.id.AddCard_yanzheng_Btn:
                getimg();
                break;
        }
    }

    /**
     * Sends the card text fields and the SMS code exactly as typed, with no checks on this side.
     * Empty fields go out as empty strings, and any rejection arrives in onFail.
     */
    private void initAddCard() {
        AddCardAPI api = new AddCardAPI(this);
        api.account = AddCardKahao.getText().toString();
        api.bank = AddCardKaihu.getText().toString();
        api.userId = User.getInstance().uid;
        api.msgNum = AddCardYanzheng.getText().toString();
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String response) {
                // The screen closes only on success. On failure it stays open, keeps the input and
                // shows the reason.
                showMessage("添加成功");
                finish();
            }

            @Override
            public void onFail(int status, String msg) {
                showMessage(msg);
            }
        });
    }
}
