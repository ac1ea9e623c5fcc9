package com.hz.bluecollar;

import android.app.Application;

import org.xutils.x;

/**
 * Sets up what the screens need before any of them opens: xUtils, whose x.app() backs
 * PrefsManager.
 */
public class BlueCollarApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }
}
