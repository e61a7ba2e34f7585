package com.quatatec.plus.statistic.utils;

import com.quatatec.plus.statistic.util.StringUtils;

/** Shortens a text for display (StringUtils). */
public class StringUtil {

    public static String truncate(String text, int max) {
        return StringUtils.truncate(text, max);
    }
}
