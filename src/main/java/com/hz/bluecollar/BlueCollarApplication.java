package com.hz.bluecollar;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

import org.xutils.x;

/**
 * Sets up what the screens need before any of them opens: xUtils, whose x.app() backs
 * PrefsManager, and the Baidu map that MapActivity's MapView needs.
 */
public class BlueCollarApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        SDKInitializer.initialize(this);
    }
}
