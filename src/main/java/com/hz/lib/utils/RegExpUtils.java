package com.hz.lib.utils;

import java.util.regex.Pattern;

public class RegExpUtils {

    /**
     * A mainland mobile number: 1, then 3 to 9, then nine digits. It takes every number that the
     * older pattern kept in LoginActivity takes, and the newer prefixes besides.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
