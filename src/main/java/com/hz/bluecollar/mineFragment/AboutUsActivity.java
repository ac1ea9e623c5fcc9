package com.hz.bluecollar.mineFragment;

import android.os.Bundle;
import com.hz.bluecollar.base.BaseActivity;

/** Placeholder until its screen is written: it opens and shows nothing yet. */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
