package com.hz.bluecollar.welcome.fragment;

import android.widget.Button;

import com.hz.bluecollar.base.BaseFragment;

/** Placeholder until its page is written. */
public class SplashFragmentC extends BaseFragment {

    Button btnStartplay;

    public void onViewClicked() {
    }
}
