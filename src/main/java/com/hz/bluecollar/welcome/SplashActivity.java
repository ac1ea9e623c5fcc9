/*
 * Hosts two first-run pages in a ViewPager with a dot indicator. Page 0 is SplashFragmentB and
 * page 1 is SplashFragmentC, which opens the home screen.
 */
package com.hz.bluecollar.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.welcome.fragment.SplashFragmentB;
import com.hz.bluecollar.welcome.fragment.SplashFragmentC;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * The first-run pages, shown once after install; the last page's button opens the home screen.
 */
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
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // FragmentPagerAdapter keeps each fragment once it is made, so getItem runs only when the
        // fragment manager has no fragment for that position.
        vpSplash.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new SplashFragmentB() : new SplashFragmentC();
            }

            @Override
            public int getCount() {
                // This count must match the cases getItem tells apart; any position other than 0
                // gives SplashFragmentC.
                return 2;
            }
        });
        // The indicator reads the pager's adapter for its dot count, so the adapter is set first.
        vtIndicator.setViewPager(vpSplash);
    }
}
