package com.cybetra.yami.common.utils;

import android.content.Context;

/**
 * The login callbacks' name for the emulator check of CheckUtils.
 */
public class SimuCheckUtils {

    public static boolean isInSimuCheck(Context context) {
        return CheckUtils.isEmulator(context);
    }
}
