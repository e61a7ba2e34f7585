package com.quatatec.plus.statistic.util;

import com.quatatec.plus.statistic.report.Reporter;

public class ForegroundDateChecker {

    /** Whether the foreground event was already reported today. */
    public static boolean isRecordedToday() {
        return DateFormatter.today().equals(Reporter.getStorage().decodeString("xn_key_foreground_date", ""));
    }
}
