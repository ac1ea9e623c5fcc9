/*
 * loadState is the one place that reads the server's state for today: it parses the "signed",
 * "days" and "points" fields into the status line. It also disables the button once today is
 * signed. The button posts SignInAPI for the current uid and, on success, calls loadState again so
 * the streak, points and button follow the server. Both API calls pass "1" to their constructor,
 * and failures only show the server's message.
 */
package com.hz.bluecollar.IndexFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.IndexFragment.API.CheckLognInAPI;
import com.hz.bluecollar.IndexFragment.API.SignInAPI;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;

import top.onehundred.ppapi.APIListener;

/**
 * Daily sign-in: CheckLognInAPI shows whether today is signed, the running streak and the points;
 * the button signs in through SignInAPI, once a day.
 */
public class SignInActivity extends BaseActivity {

    private TextView state;
    private Button signBtn;

    public static void intentTo(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        state = findViewById(R.id.sign_state);
        signBtn = findViewById(R.id.sign_btn);
        signBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is read from the User singleton at each press.
                SignInAPI api = new SignInAPI(getContext(), "1");
                api.user_id = User.getInstance().uid;
                api.doPost(new APIListener() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.Toastcenter(getContext(), "签到成功");
                        loadState();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        ToastUtil.Toastcenter(getContext(), message);
                    }
                });
            }
        });
        loadState();
    }

    private void loadState() {
        CheckLognInAPI api = new CheckLognInAPI(getContext(), "1");
        api.user_id = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String response) {
                // The response is parsed as a JSON object. A missing field reads as null, and
                // string concatenation prints it as the text "null" in the status line.
                JSONObject info = JSON.parseObject(response);
                // Only the exact string "1" counts as signed. Any other value, or a missing field,
                // leaves the button enabled.
                boolean signed = "1".equals(info.getString("signed"));
                state.setText((signed ? "今日已签到" : "今日未签到") + "，已连续签到" + info.getString("days")
                        + "天，积分" + info.getString("points"));
                // Disabling the button keeps a second tap on this screen from posting another
                // sign-in the same day.
                signBtn.setEnabled(!signed);
            }

            @Override
            public void onFail(int errorCode, String message) {
                // On failure the button keeps its previous state, which is enabled if the first
                // load fails.
                state.setText(message);
            }
        });
    }
}
