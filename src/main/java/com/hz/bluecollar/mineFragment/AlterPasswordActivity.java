package com.hz.bluecollar.mineFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.hz.bluecollar.base.BaseActivity;

/** Placeholder until its screen is written: it opens and shows nothing yet. */
public class AlterPasswordActivity extends BaseActivity {
    TextView phone;
    EditText registerVerify;
    Button registerVerifyBtn;
    EditText passOld;
    EditText passNew;
    Button SubmitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onViewClicked(View view) {
    }
}
