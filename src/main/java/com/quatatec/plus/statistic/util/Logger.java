package com.quatatec.plus.statistic.util;

import android.util.Log;

/** Log lines of the statistics SDK, written to logcat under its own tag. */
public class Logger {

    private static final String TAG = "Statistic";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
