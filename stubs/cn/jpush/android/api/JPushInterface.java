// Stand-in for the JPush SDK (native, keyed and online; not served), so that the app's code runs:
// logs, in debug mode, the alias the app gives this device; no push server is reached.
// Only the members the app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static boolean sDebug;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        if (sDebug) {
            Log.d(TAG, "init " + context.getPackageName());
        }
    }

    public static void setAlias(Context context, int sequence, String alias) {
        if (sDebug) {
            Log.d(TAG, "setAlias #" + sequence + ": " + alias);
        }
    }
}
