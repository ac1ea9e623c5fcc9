package com.hz.bluecollar.IndexFragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

/** Placeholder until the update prompt is written. */
public class VersionDialogFragment extends DialogFragment {

    public static VersionDialogFragment getInstance(String title, String content, String forceUpdate) {
        return new VersionDialogFragment();
    }

    public void show(FragmentManager fm, View.OnClickListener update, View.OnClickListener close) {
    }
}
