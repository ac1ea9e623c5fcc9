/*
 * Collects a cooperation request (contact name, phone and company name), checks it and posts it to
 * the server; it can also open an info page in a WebView. Binding routes both the look-more link
 * and the submit button to onViewClicked, which tells them apart by view id. On success the screen
 * shows a toast and closes. On failure nothing happens and the form stays filled.
 */
package com.hz.bluecollar.mineFragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hz.bluecollar.IndexFragment.WebViewActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.API.TeamWorkAPI;
import com.hz.bluecollar.utils.ToastUtil;
import com.hz.lib.utils.RegExpUtils;

import top.onehundred.ppapi.APIListener;

public class TeamWorkActivity extends AppCompatActivity {

    //查看更多
    @BindView(R.id.look_more)
    TextView mLookMore;
    //姓名
    @BindView(R.id.name)
    EditText mName;
    //电话
    @BindView(R.id.phone)
    EditText mPhone;
    //公司名
    @BindView(R.id.job)
    EditText mJob;
    //提交
    @BindView(R.id.submit)
    Button mSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_work);
        ButterKnife.bind(this);
        // Underlines the look-more text so it reads as a link.
        mLookMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick({R.id.look_more, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_more:
                // The page address is the api_host string resource with a fixed relative path
                // appended.
                WebViewActivity.intentTo(this,"招聘合作",getString(R.string.api_host) + "html/cooperation.html");
                break;
            case R.id.submit:
                // The checks run in order and stop at the first failure: name, phone and company
                // name must be non-empty, then the phone must pass RegExpUtils.isPhoneNumber. For
                // example, an empty name together with a bad phone reports only the name.
                if (mName.getText().toString().isEmpty()){
                    ToastUtil.Toastcenter(TeamWorkActivity.this,"名字不能为空");
                    return;
                }

                if (mPhone.getText().toString().isEmpty()){
                    ToastUtil.Toastcenter(TeamWorkActivity.this,"手机号不能为空");
                    return;
                }

                if (mJob.getText().toString().isEmpty()){
                    ToastUtil.Toastcenter(TeamWorkActivity.this,"公司名称不能为空");
                    return;
                }
                if (!RegExpUtils.isPhoneNumber(mPhone.getText().toString())){
                    ToastUtil.Toastcenter(TeamWorkActivity.this,"请输入正确的手机号");
                    return;
                }



                // The fields are read again here rather than reused from the checks, so the posted
                // values are exactly what the fields hold at submit time.
                TeamWorkAPI api = new TeamWorkAPI(this);
                api.keyPerson = mName.getText().toString();
                api.keyPhone = mPhone.getText().toString();
                api.companyName = mJob.getText().toString();
                api.doPost(new APIListener() {
                    @Override
                    public void onSuccess(String s) {
                        // Uses the application context, which stays valid after finish() on the
                        // next line closes this activity.
                        ToastUtil.Toastcenter(getApplication(), "提交成功");
                        finish();
                    }

                    @Override
                    public void onFail(int i, String s) {

                    }
                });
                break;
        }
    }
}
