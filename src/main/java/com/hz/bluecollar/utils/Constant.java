/*
 * Groups integer codes for map fragment modes and for camera, storage, phone and location
 * requests. Interface fields are implicitly public static final, so each is a compile-time
 * constant.
 */
package com.hz.bluecollar.utils;

/**
 * 功能：常量类
 *
 */
public interface Constant {
    interface MAPFRAGMENT{
        int ALL=1;
        int REGION=2;
        int BUSINESS=3;
        int MOVEREGION=4;
        int MOVEBUSINESS=5;
        int MOVEALL=6;
        int SEARCH=7;
    }
    interface REQUEST_CODE{
        int CAMERA = 0x111;
        int READ_EXTERNAL_STORAGE = 0x112;
        int CALL_PHONE=0x113;
        int ACCESS_COARSE_LOCATION=0x114;
        int LOCATION = 0x115;
    }
    /**
     * These values, 0x14b to 0x14e, lie outside REQUEST_CODE's 0x111 to 0x115, so codes from the
     * two groups never collide.
     */
    interface PERMISSION{
        int CAMERA = 0x14b;
        int READ_EXTERNAL_STORAGE = 0x14c;
        int CALL_PHONE=0x14d;
        int ACCESS_COARSE_LOCATION=0x14e;
    }
}
