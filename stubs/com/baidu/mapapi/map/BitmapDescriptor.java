// Stand-in for the Baidu Map SDK (native, keyed and online; not served), so that the app's code runs:
// a marker's picture, named by its resource.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
