package com.quatatec.plus.statistic.im;

import android.content.Context;
import android.text.TextUtils;

import com.cybetra.yami.ui.msg.activity.ConversationActivity;

/**
 * Opens the one-to-one conversation with a user. Nothing opens without a target id.
 */
public class ChatLauncher {

    public static void startChat(Context context, String name, String targetId, String portrait) {
        if (context == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        ConversationActivity.start(context, name, targetId, portrait);
    }
}
