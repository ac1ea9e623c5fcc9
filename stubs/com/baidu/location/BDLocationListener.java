// Stand-in for the Baidu Location SDK (native, keyed and online; not served), so that the app's code runs:
// told of each location fix.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
