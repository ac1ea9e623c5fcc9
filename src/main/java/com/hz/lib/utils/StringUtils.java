package com.hz.lib.utils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** null becomes "". */
    public static String conversionString(String s) {
        return s == null ? "" : s;
    }
}
