/*
 * Supplies one static splash page: its view is only the inflated fragment_splash_b layout, with no
 * bindings or listeners.
 */
package com.hz.bluecollar.welcome.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseFragment;

public class SplashFragmentB extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_splash_b, container, false);
    }
}
