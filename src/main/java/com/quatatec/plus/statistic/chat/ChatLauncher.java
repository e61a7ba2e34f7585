package com.quatatec.plus.statistic.chat;

import android.content.Context;

/**
 * The same launcher under the name the skill page uses.
 */
public class ChatLauncher {

    public static void start(Context context, String name, String targetId, String portrait) {
        com.quatatec.plus.statistic.im.ChatLauncher.startChat(context, name, targetId, portrait);
    }
}
