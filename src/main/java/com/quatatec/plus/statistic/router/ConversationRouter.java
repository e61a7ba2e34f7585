package com.quatatec.plus.statistic.router;

import android.content.Context;

import com.quatatec.plus.statistic.im.ChatLauncher;

/** Opens the one-to-one conversation with a user (ChatLauncher). */
public class ConversationRouter {

    public static void start(Context context, String name, String targetId, String portrait) {
        ChatLauncher.startChat(context, name, targetId, portrait);
    }
}
