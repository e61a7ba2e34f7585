// Stand-in for the CJT camera library's log helper.
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "CJT";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
