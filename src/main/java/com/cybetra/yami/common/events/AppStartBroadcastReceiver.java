package com.cybetra.yami.common.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the main screen's heartbeat broadcast (com.qmyw.BroadcastReceiver, with the time the
 * screen started as APP_START_TIME); nothing in the app reads that time, so it is not kept.
 */
public class AppStartBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
