package com.hz.bluecollar.IndexFragment.fenbao;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.FrameLayout;
import com.hz.bluecollar.base.BaseActivity;

/** Placeholder until its screen is written: it opens and shows nothing yet. */
public class PeopleMessageActivity extends BaseActivity {
    TabLayout mTablayout;
    FrameLayout mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
