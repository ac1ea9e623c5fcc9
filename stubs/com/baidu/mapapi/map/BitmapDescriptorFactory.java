// Stand-in for the Baidu Map SDK (native, keyed and online; not served), so that the app's code runs:
// makes marker pictures. Only the members the app calls.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
