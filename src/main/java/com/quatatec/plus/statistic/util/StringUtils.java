package com.quatatec.plus.statistic.util;

/** Shortens texts for display. */
public class StringUtils {

    private static final int NICK_NAME_LENGTH = 8;

    /** The first max characters followed by "...", or the text itself when it is not longer; null gives "". */
    public static String truncate(String text, int max) {
        if (text == null) {
            return "";
        }
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }

    public static String formatNickName(String nickName) {
        return truncate(nickName, NICK_NAME_LENGTH);
    }
}
