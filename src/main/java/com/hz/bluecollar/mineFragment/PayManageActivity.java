/*
 * Shows whether the user has completed real-name verification and opens either the verification
 * screen or the password-change screen. onCreate binds the views and requests the status once.
 * Clicks on the three rows come through onViewClicked, which switches on the view id; the third
 * row has no action.
 */
package com.hz.bluecollar.mineFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.API.RenzhengAPI;
import com.hz.bluecollar.model.User;

import top.onehundred.ppapi.APIListener;

/**
 * @des 支付管理
 * 1.实名认证
 * 2.修改密码
 * 3.忘记密码
 */

public class PayManageActivity extends AppCompatActivity {


    @BindView(R.id.renzheng_type)
    TextView renzhengType;
    @BindView(R.id.renzheng_Lin)
    LinearLayout renzhengLin;
    @BindView(R.id.XGpass_Lin)
    LinearLayout XGpassLin;
    @BindView(R.id.LoadPass_Lin)
    LinearLayout LoadPassLin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_manage);
        ButterKnife.bind(this);
        initdata();

    }

    private void initdata() {
        // Unlike the other screens, this class extends AppCompatActivity, so the activity itself
        // is passed as the context.
        RenzhengAPI api = new RenzhengAPI(this);
        api.userId = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String s) {
                // Only the exact string "1" shows 已认证; any other value, or a missing key (which
                // returns null), shows 未认证.
                renzhengType.setText("1".equals(JSON.parseObject(s).getString("isRealName")) ? "已认证" : "未认证");
            }

            @Override
            public void onFail(int resultCode, String resultMessage) {

            }
        });
    }



    @OnClick({R.id.renzheng_Lin, R.id.XGpass_Lin, R.id.LoadPass_Lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.renzheng_Lin:
                // Both screens are started from the application context rather than from the
                // activity.
                startActivity(new Intent(getApplicationContext(),RealNameActivity.class));
                break;
            case R.id.XGpass_Lin:
                startActivity(new Intent(getApplicationContext(),AlterPassActivity.class));
                break;
            // Accepted but does nothing; the row is clickable with no target screen.
            case R.id.LoadPass_Lin:
                break;
        }
    }
}
