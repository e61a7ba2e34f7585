/*
 * Gives the current date as yyyy-MM-dd in the device's default time zone. Locale.US fixes the
 * digits whatever the device language.
 */
package com.quatatec.plus.statistic.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    /** Today's date as yyyy-MM-dd. */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
