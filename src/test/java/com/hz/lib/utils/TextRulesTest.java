package com.hz.lib.utils;

import com.hz.bluecollar.utils.Common;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The text rules that the filters, the posts and the phone checks rest on. */
public class TextRulesTest {

    @Test
    public void filterSelectionsRoundTripIntoAListTheCallersChange() {
        String joined = Common.list2String(Arrays.asList("青岛", "济南"));
        assertEquals("青岛,济南", joined);
        List<String> back = Common.string2List(joined);
        assertEquals(Arrays.asList("青岛", "济南"), back);
        // string2List must return a list that accepts add and remove, unlike Arrays.asList, which
        // throws on both.
        back.add("烟台");
        back.remove("青岛");
        // An empty list that is joined and split again gives null, not an empty list.
        assertNull(Common.string2List(Common.list2String(back.subList(0, 0))));
    }

    @Test
    public void postTextTravelsEscapedAndComesBack() {
        String escaped = AppUtils.stringToUnicode("你好 ok");
        assertEquals("\\u4f60\\u597d\\u0020\\u006f\\u006b", escaped);
        assertEquals("你好 ok", AppUtils.unicode2String(escaped));
        // text that was never escaped, and a broken escape, stay as they are
        assertEquals("早上好\\u12", AppUtils.unicode2String("早上好\\u12"));
        // Upper-case hex digits are read as well.
        assertEquals("A中", AppUtils.unicode2String("A\\u4E2D"));
    }

    @Test
    public void phoneNumbersOfTheMainland() {
        assertTrue(RegExpUtils.isPhoneNumber("13812345678"));
        assertTrue(RegExpUtils.isPhoneNumber("14512345678"));
        assertTrue(RegExpUtils.isPhoneNumber("19912345678"));
        // The prefixes 13, 14 and 19 pass, while 12 fails, as do ten digits and null.
        assertFalse(RegExpUtils.isPhoneNumber("12812345678"));
        assertFalse(RegExpUtils.isPhoneNumber("1381234567"));
        assertFalse(RegExpUtils.isPhoneNumber(null));
    }
}
