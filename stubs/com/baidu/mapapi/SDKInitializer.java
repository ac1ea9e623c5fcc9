// Stand-in for the Baidu Map SDK (native, keyed and online; not served), so that the app's code runs:
// keeps the application context the map is started with. Only the members the app calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
