package com.quatatec.plus.statistic.util;

import android.os.SystemClock;

/** Tells a tap that comes within 500 ms of the previous one, so it can be ignored. */
public class FastClickUtils {

    private static final long INTERVAL = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
