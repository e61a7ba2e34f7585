package com.quatatec.plus.statistic.chat;

import android.text.TextUtils;

import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.live.im.utils.ChatRoomMessenger;

import java.util.HashMap;
import java.util.Map;

import io.rong.message.TextMessage;

/**
 * The room notice sent when the user follows the room's host: prepared first, sent once the text
 * may go out (after the content check, where one is needed).
 */
public class ChatTextSender {

    private static final Map<String, String> pending = new HashMap<>();

    public static void prepareSend(String roomId) {
        String name = UserSessionManager.getCurrentUser() == null ? "" : UserSessionManager.getCurrentUser().nickName;
        pending.put(roomId, name + " 关注了主播");
    }

    public static void send(String roomId) {
        String text = pending.remove(roomId);
        if (!TextUtils.isEmpty(text)) {
            ChatRoomMessenger.sendMessage(TextMessage.obtain(text));
        }
    }
}
