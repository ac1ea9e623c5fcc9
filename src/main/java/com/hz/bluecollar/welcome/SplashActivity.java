package com.hz.bluecollar.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import com.hz.bluecollar.base.BaseActivity;
import com.viewpagerindicator.CirclePageIndicator;

/** Placeholder until its screen is written: it opens and shows nothing yet. */
public class SplashActivity extends BaseActivity {
    ViewPager vpSplash;
    CirclePageIndicator vtIndicator;

    public static void intentTo(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
