// Stand-in for the Baidu Map SDK (native, keyed and online; not served), so that the app's code runs:
// what to add to the map as an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay getOverlay();
}
