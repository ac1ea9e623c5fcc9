// Stand-in for the Baidu Map SDK (native, keyed and online; not served), so that the app's code runs:
// makes map status changes. Only the members the app calls.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
