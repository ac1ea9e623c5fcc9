/*
 * Changes the pay password: tapping submit posts the user id and the old and new password through
 * AlterPayPassAPI exactly as typed. On success it closes with a note, and on failure it shows the
 * server's message. Nothing is checked on the device, so empty fields go out as empty strings.
 */
package com.hz.bluecollar.mineFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.AlterPayPassAPI;
import com.hz.bluecollar.model.User;

import top.onehundred.ppapi.APIListener;

/**
 * 修改支付密码: the old pay password and a new one; the server checks the old one.
 */
public class AlterPassActivity extends BaseActivity {

    private EditText passOld;
    private EditText passNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_pass);
        passOld = findViewById(R.id.pass_old);
        passNew = findViewById(R.id.pass_new);
        findViewById(R.id.Submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        AlterPayPassAPI api = new AlterPayPassAPI(this);
        api.userId = User.getInstance().uid;
        api.oldPwd = passOld.getText().toString();
        api.newPwd = passNew.getText().toString();
        api.doPost(new APIListener() {
            @Override
            public void onSuccess(String response) {
                showMessage("修改成功");
                finish();
            }

            @Override
            public void onFail(int status, String msg) {
                // The screen stays open so the user can correct the fields and submit again.
                showMessage(msg);
            }
        });
    }
}
