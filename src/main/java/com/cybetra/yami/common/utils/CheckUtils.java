package com.cybetra.yami.common.utils;

import android.content.Context;
import android.os.Build;

/**
 * Whether the app runs in an emulator (for the server's simulator check at login).
 */
public class CheckUtils {

    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE)
                || Build.PRODUCT.startsWith("sdk");
    }
}
