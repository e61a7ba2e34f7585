/*
 * Called on each RepeatTimer tick: it broadcasts the app start time, then starts a countdown when
 * the current time of day is listed in TimeUtils.specialTimes.
 */
package com.cybetra.yami.ui.app;

import android.content.Intent;

import com.cybetra.yami.common.utils.TimeUtils;
import com.cybetra.yami.ui.user.utils.NumberFormatUtils;

import java.util.Arrays;

class MinuteTickListener implements RepeatTimer.TimerListener {
    final MainActivity activity;
    final long appStartTime;

    MinuteTickListener(MainActivity activity, long appStartTime) {
        this.activity = activity;
        this.appStartTime = appStartTime;
    }

    @Override
    public void onTick() {
        Intent intent = new Intent("com.qmyw.BroadcastReceiver");
        intent.putExtra("APP_START_TIME", appStartTime);
        this.activity.sendBroadcast(intent);
        String currentDateTime = TimeUtils.getCurrentDateTime();
        // Uses the time part after the space, as hh:mm:ss. At second 45 the delay is 60 - 45 = 15,
        // plus 1 to 4, so 16 to 19.
        if (Arrays.asList(TimeUtils.specialTimes).contains(currentDateTime.split(" ")[1])) {
            // Remaining seconds of the current minute plus a random 1-4 seconds
            this.activity.startCountdown((60 - NumberFormatUtils.parseInt(currentDateTime.split(" ")[1].split(":")[2])) + ((int) ((Math.random() * 4.0d) + 1.0d)));
        }
    }

    @Override
    public void onResult(String str) {
    }
}
