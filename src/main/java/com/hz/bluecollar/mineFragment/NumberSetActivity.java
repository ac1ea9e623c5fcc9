/*
 * Shows the user's phone number in masked form and opens the screens for changing the phone number
 * or the password. initdata fetches personal details and stores the raw mobile in a field. The
 * password screen receives it as the "phone" extra, and the phone field shows a masked copy.
 * initdata runs both on create and on each resume, so the number stays current after returning
 * from a change screen.
 */
package com.hz.bluecollar.mineFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.PersonalDetailsAPI;
import com.hz.bluecollar.model.User;

import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;

public class NumberSetActivity extends BaseActivity {


    @BindView(R.id.alter_phone)
    LinearLayout alterPhone;
    @BindView(R.id.alter_password)
    LinearLayout alterPassword;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * Null until the first successful load; the password click passes it on as it is.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_set);
        ButterKnife.bind(this);
        initdata();

    }

    private void initdata() {
        PersonalDetailsAPI api = new PersonalDetailsAPI(getContext());
        // When no user is logged in, userId is left unset and the request is still sent.
        if (User.getInstance().isLogin()) {
            api.userId = User.getInstance().uid;
        }
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    // getJSONObject and getString throw on a missing "appUser" or "mobile", and
                    // the catch below then leaves the displayed phone unchanged.
                    JSONObject appuser = json.getJSONObject("appUser");
                     mobile = appuser.getString("mobile");

                    // It keeps the first 3 and characters 8 to 11, so "12345678901" becomes
                    // "123****8901"; a shorter number, or none, is shown as it is.
                    String maskedMobile = mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
                    phone.setText(maskedMobile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFail(int resultCode, String resultMessage) {
            }
        });
    }

    @OnClick({R.id.alter_phone, R.id.alter_password})
    public void onViewClicked(View view) {
        Intent intent ;
        switch (view.getId()) {

            case R.id.alter_phone:
                intent = new Intent(NumberSetActivity.this, AlterPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.alter_password:
                intent = new Intent(NumberSetActivity.this, AlterPasswordActivity.class);
                // If no load has succeeded yet, the extra carries null.
                intent.putExtra("phone",mobile);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first opening sends the details request
        // twice; later resumes pick up a changed number.
        initdata();

    }
}
