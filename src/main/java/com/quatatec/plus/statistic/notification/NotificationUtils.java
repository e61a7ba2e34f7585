package com.quatatec.plus.statistic.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtils {

    /** Whether the user lets the app show notifications. */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
