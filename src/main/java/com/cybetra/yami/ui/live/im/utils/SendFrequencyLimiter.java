package com.cybetra.yami.ui.live.im.utils;

import android.os.SystemClock;

/** Refuses an action that comes again within a second of the last one allowed. */
public class SendFrequencyLimiter {
    private static final long MIN_INTERVAL_MS = 1000;
    private long lastTime = -MIN_INTERVAL_MS;

    /** True when called again too soon; otherwise records this call and returns false. */
    public boolean isTooFrequent() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
