/*
 * Static wrappers over android.util.Log at info, debug and error levels; String.valueOf turns a
 * null message into the text "null".
 */
package com.quatatec.plus.statistic.log;

import android.util.Log;

/** The app's log lines, written to logcat under one tag. */
public class AppLogger {

    private static final String TAG = "AppLogger";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * The only method that takes the caller's tag; all the others use TAG.
     */
    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /**
     * Gives the same output as log(String).
     */
    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
