package com.quatatec.plus.statistic.im;

import com.cybetra.yami.ui.chatroom.model.MessagePlaneBean;
import com.cybetra.yami.ui.chatroom.view.im.model.MessageUserMicBean;
import com.cybetra.yami.ui.live.im.utils.ChatRoomMessenger;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.quatatec.plus.statistic.util.EventPoster;

import io.rong.message.TextMessage;

/**
 * Sends the party room's own messages to the room the user is in, through ChatRoomMessenger.
 * Beans travel as their JSON in a text message.
 */
public class ImSender {

    public static void sendText(String text) {
        ChatRoomMessenger.sendMessage(TextMessage.obtain(text));
    }

    /** The same text as a public-screen message. */
    public static void sendPublicText(String text) {
        sendText(text);
    }

    public static void sendPlane(MessagePlaneBean bean) {
        ChatRoomMessenger.sendMessage(TextMessage.obtain(JsonUtils.toJson(bean)));
    }

    public static void sendUserMic(MessageUserMicBean bean) {
        ChatRoomMessenger.sendMessage(TextMessage.obtain(JsonUtils.toJson(bean)));
    }

    /** The current user was taken off the mic by the host. */
    public static void onKickedOutMic() {
        EventPoster.post("ON_USER_KICKED_OUT_MIC", 1);
    }
}
