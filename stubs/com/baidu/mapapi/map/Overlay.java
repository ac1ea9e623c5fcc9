// Stand-in for the Baidu Map SDK (native, keyed and online; not served), so that the app's code runs:
// something added to the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
