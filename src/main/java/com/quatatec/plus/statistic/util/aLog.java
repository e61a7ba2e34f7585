package com.quatatec.plus.statistic.util;

import android.util.Log;

/** Debug log lines of the app. */
public class aLog {

    public static void d(String message) {
        Log.d("aLog", String.valueOf(message));
    }
}
