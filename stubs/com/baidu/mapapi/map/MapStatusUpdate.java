// Stand-in for the Baidu Map SDK (native, keyed and online; not served), so that the app's code runs:
// a change of the map status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
