package com.cybetra.yami.common.utils;

import android.content.Context;

/**
 * Whether this is the app's first launch on the device: true once, until it has been asked.
 */
public class AppUtils {

    public static boolean isFirstLaunch(Context context) {
        boolean first = VoicePreferences.getBoolean(context, "SP_FIRST_LAUNCH", true);
        if (first) {
            VoicePreferences.putBoolean(context, "SP_FIRST_LAUNCH", false);
        }
        return first;
    }
}
