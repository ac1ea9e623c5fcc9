// Stand-in for the Baidu Location SDK (native, keyed and online; not served), so that the app's code runs:
// one location fix. Only the members the app calls.
package com.baidu.location;

public class BDLocation {

    /** The fix type of a network fix. */
    public static final int TypeNetWorkLocation = 161;

    private final double mLatitude;
    private final double mLongitude;
    private final float mRadius;
    private final String mCoorType;
    private final String mAddrStr;
    private final String mCity;

    BDLocation(double latitude, double longitude, float radius, String coorType, String addrStr, String city) {
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
        mCoorType = coorType;
        mAddrStr = addrStr;
        mCity = city;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return mRadius;
    }

    public String getCoorType() {
        return mCoorType;
    }

    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public String getAddrStr() {
        return mAddrStr;
    }

    public String getCity() {
        return mCity;
    }
}
