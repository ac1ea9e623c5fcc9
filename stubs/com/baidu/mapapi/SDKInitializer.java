// Stand-in for the Baidu Map SDK (native, keyed and online; not served), so that the app's code runs:
// the map needs nothing started here. Only the members the app calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
