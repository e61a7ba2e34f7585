/*
 * Turns strings into numbers without throwing, and large counts into a one-decimal short form.
 * shortForm serves the "w" and "万" formatters and formatAmount, and trimDecimal cleans its
 * decimals.
 */
package com.cybetra.yami.ui.user.utils;

import java.math.BigDecimal;

/**
 * Number parsing that falls back to 0 on bad input, and the short forms of large counts
 * (12345 → "1.2w", or "1.2万" in formatNumberZh).
 */
public class NumberFormatUtils {

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            // Covers decimals and null as well: "12.7" gives 12, null or "abc" gives 0, and
            // "3000000000" clamps to Integer.MAX_VALUE by Java's double-to-int narrowing.
            return (int) parseDouble(value);
        }
    }

    public static int parseNumber(String value) {
        return parseInt(value);
    }

    public static int toInt(String value) {
        return parseInt(value);
    }

    public static long parseLong(String value) {
        try {
            // There is no decimal fallback here, so "12.5" gives 0L.
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static long toLong(String value) {
        return parseLong(value);
    }

    private static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    public static String formatNumber(long value) {
        return shortForm(value, "w");
    }

    public static String formatCount(long value) {
        return formatNumber(value);
    }

    public static String formatNumberZh(long value) {
        return shortForm(value, "万");
    }

    /** An amount: whole numbers without decimals, from 10000 on in the short form. */
    public static String formatAmount(String value) {
        double amount = parseDouble(value);
        // Below 10000 the text itself is trimmed, so text that fails to parse comes back as given.
        return amount >= 10000 ? shortForm((long) amount, "w") : trimDecimal(value);
    }

    /** Drops trailing zeros of the decimals: "12.50" → "12.5", "3.0" → "3". */
    public static String trimDecimal(String value) {
        try {
            // toPlainString keeps "100" from showing as "1E+2" once its zeros are stripped.
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return value;
        }
    }

    private static String shortForm(long value, String unit) {
        if (Math.abs(value) < 10000) {
            return String.valueOf(value);
        }
        // Truncates toward zero to one decimal: 12345 gives 1.2, then "1.2w"; 20000 gives "2w";
        // -15999 gives "-1.5w".
        return trimDecimal(new BigDecimal(value).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).toPlainString()) + unit;
    }
}
