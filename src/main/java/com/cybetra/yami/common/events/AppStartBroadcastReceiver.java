package com.cybetra.yami.common.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the main screen's heartbeat broadcast (com.qmyw.BroadcastReceiver, with the time the
 * screen started as APP_START_TIME) and keeps the session's online time up to date.
 */
public class AppStartBroadcastReceiver extends BroadcastReceiver {
    /** When the current session started and when its last heartbeat came, in epoch ms. */
    public static long appStartTime;
    public static long lastBeatTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        appStartTime = intent.getLongExtra("APP_START_TIME", appStartTime);
        lastBeatTime = System.currentTimeMillis();
    }
}
