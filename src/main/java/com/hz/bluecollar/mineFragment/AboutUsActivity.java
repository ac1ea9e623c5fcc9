/*
 * On creation, fills one text view with the app label from the application info and another with
 * "版本 " followed by this package's versionName.
 */
package com.hz.bluecollar.mineFragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;

/** 关于我们: the app's name and its version from the package info. */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.about_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // The lookup throws a checked exception that must be caught; if it is thrown, the version
        // view keeps whatever the layout gave it.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
