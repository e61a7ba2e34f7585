package com.cybetra.yami.ui.msg.plugins.media.callkit;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.cybetra.yami.R;

/**
 * System notifications for IM messages and calls. Messages of the conversation open on screen
 * (setCurrentTarget) do not notify.
 */
public class RCNotification {
    static final String CHANNEL_ID = "im_message";

    private static String currentTargetId;

    /** Creates the notification channel; called once at start. */
    public static void updateConfig(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /** The conversation now on screen (null: none). */
    public static void setCurrentTarget(Activity activity, String targetId) {
        currentTargetId = targetId;
    }

    static boolean isCurrentTarget(String targetId) {
        return !TextUtils.isEmpty(targetId) && TextUtils.equals(targetId, currentTargetId);
    }

    /** Shows one notification per sender; tapping it starts intent. */
    static void show(Context context, String tag, String title, String text, Intent intent) {
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pending = intent == null ? null : PendingIntent.getActivity(context, tag.hashCode(), intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.iv_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pending);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(tag, 0, builder.build());
    }

    /** Removes every notification of the app, e.g. at logout. */
    public static void clear(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
