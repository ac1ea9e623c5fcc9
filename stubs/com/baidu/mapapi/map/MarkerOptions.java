// Stand-in for the Baidu Map SDK (native, keyed and online; not served), so that the app's code runs:
// a marker to add: a point and a picture. Only the members the app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng mPosition;
    private BitmapDescriptor mIcon;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    @Override
    Overlay getOverlay() {
        return new Marker(mPosition, mIcon);
    }
}
