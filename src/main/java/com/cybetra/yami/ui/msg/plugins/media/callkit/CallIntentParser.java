/*
 * Builds message notifications and reads conversation data back from intents. notifyMessage skips
 * the conversation currently on screen and messages the factory cannot parse. It then builds a
 * ConversationActivity intent carrying the sender's name and portrait and passes it to
 * RCNotification with a formatted preview. parseUserInfo reverses this by reading the target id,
 * title and portrait extras into a UserInfo.
 */
package com.cybetra.yami.ui.msg.plugins.media.callkit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cybetra.yami.ui.msg.activity.ConversationActivity;
import com.garrolia.pick.im.MessageFactory;
import com.garrolia.pick.im.model.MessageEntity;
import com.garrolia.pick.im.model.UserEntity;
import com.quatatec.plus.statistic.message.MessageContentFormatter;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Turns a received message into a notification that opens its conversation, and reads the
 * conversation's user back from the intent such a notification starts.
 */
public class CallIntentParser {

    public static void notifyMessage(Application application, Message message) {
        String targetId = message.getTargetId();
        // Messages of the conversation already open produce no notification.
        if (RCNotification.isCurrentTarget(targetId)) {
            return;
        }
        MessageEntity entity = MessageFactory.parseEntity(message.getContent());
        if (entity == null) {
            return;
        }
        UserEntity sender = entity.getSendUser();
        // Without a sender, the title falls back to a fixed label and the portrait to an empty
        // string.
        String name = sender == null ? "新消息" : sender.getName();
        String portrait = sender == null ? "" : sender.getPortrait();
        Intent intent = ConversationActivity.createIntent(application, name, targetId, portrait);
        // The intent is started from the application context rather than an activity, so it needs
        // a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The target id is the notification tag, so a later message of the same conversation
        // replaces the earlier notification instead of adding another.
        RCNotification.show(application, targetId, name, MessageContentFormatter.format(entity, false), intent);
    }

    /** The user of the conversation an intent opens, or null when it names none. */
    public static UserInfo parseUserInfo(Activity activity, Intent intent) {
        // A null intent and a missing or empty target-id extra both lead to the null return below.
        String targetId = intent == null ? null : intent.getStringExtra(ConversationActivity.EXTRA_TARGET_ID);
        if (TextUtils.isEmpty(targetId)) {
            return null;
        }
        String portrait = intent.getStringExtra(ConversationActivity.EXTRA_PORTRAIT);
        // A missing portrait extra becomes an empty Uri rather than null; the title may still be
        // null.
        return new UserInfo(targetId, intent.getStringExtra(ConversationActivity.EXTRA_TITLE),
                Uri.parse(portrait == null ? "" : portrait));
    }
}
