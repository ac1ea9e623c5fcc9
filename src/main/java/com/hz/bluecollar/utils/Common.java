package com.hz.bluecollar.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Common {

    private static final String SEPARATOR = ",";

    /** The items joined with ","; "" for none. */
    public static String list2String(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(SEPARATOR);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /** The inverse of list2String, as a list the caller may change; null for null or "". */
    public static List<String> string2List(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(text.split(SEPARATOR, -1)));
    }
}
