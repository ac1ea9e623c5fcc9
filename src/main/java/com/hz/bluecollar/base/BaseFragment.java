package com.hz.bluecollar.base;

import android.support.v4.app.Fragment;

/**
 * A fragment whose loading dialog is its activity's, when that is a BaseActivity.
 */
public class BaseFragment extends Fragment {

    public void showProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    public void dismissProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgress();
        }
    }
}
