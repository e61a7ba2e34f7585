package com.cybetra.yami.ui.user.service;

import android.app.Activity;
import android.text.TextUtils;

import com.quatatec.plus.statistic.router.ConversationRouter;
import com.quatatec.plus.statistic.router.Router;

import io.rong.push.notification.PushNotificationMessage;

/**
 * A tapped push notification that launched the app: a link in its push data is opened through
 * Router; otherwise it is a message notification and opens the conversation with its sender.
 */
public class PushMessageHandler {

    public static void handle(Activity activity, PushNotificationMessage message) {
        if (!TextUtils.isEmpty(message.getPushData())) {
            Router.navigate(activity, message.getPushData());
        } else if (!TextUtils.isEmpty(message.getTargetId())) {
            ConversationRouter.start(activity, "", message.getTargetId(), "");
        }
    }
}
