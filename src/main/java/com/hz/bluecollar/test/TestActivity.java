package com.hz.bluecollar.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;

/**
 * Developer screen beside test2. Nothing in the app starts it; the manifest declares it, so only an
 * explicit start reaches it. Its button shows test2's 3DES text of the same sample.
 */
public class TestActivity extends BaseActivity {
    @BindView(R.id.btn)
    Button mBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn)
    public void onViewClicked(View view) {
        try {
            showMessage(test2.encode("10000"));
        } catch (Exception e) {
            showMessage(e.toString());
        }
    }
}
