/*
 * Inflates the last first-run page. onViewClicked starts the main screen and then finishes the
 * hosting activity.
 */
package com.hz.bluecollar.welcome.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.hz.bluecollar.MainActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseFragment;

/**
 * The last first-run page: its start button opens the home screen and closes the pages.
 */
public class SplashFragmentC extends BaseFragment {

    Button btnStartplay;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash_c, container, false);
        // Binds this fragment's ButterKnife fields to the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked() {
        MainActivity.intentTo(getActivity(), 0);
        // Finishing the host activity after starting the home screen keeps Back from returning to
        // the first-run pages.
        getActivity().finish();
    }
}
