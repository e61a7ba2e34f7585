package com.cybetra.yami.ui.live.im.utils;

import com.quatatec.plus.statistic.util.EventPoster;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Sends messages to the chat room the user is in (ImUtils.roomId) and hands the room's messages,
 * the user's own included, to messageListener, which the open room screen sets.
 */
public class ChatRoomMessenger {
    /** Tag under which a room message is posted while no room screen listens. */
    public static final String EVENT_ROOM_MESSAGE = "chat_room_message";

    /** The listener while no room screen listens; a room screen puts it back when its view goes. */
    public static final RongIMClient.OnReceiveMessageListener POST_ROOM_MESSAGE = (message, left) -> {
        EventPoster.post(EVENT_ROOM_MESSAGE, message);
        return false;
    };

    public static RongIMClient.OnReceiveMessageListener messageListener = POST_ROOM_MESSAGE;

    public static void sendMessage(MessageContent content) {
        Message message = Message.obtain(ImUtils.roomId, Conversation.ConversationType.CHATROOM, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new RongIMClient.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                messageListener.onReceived(message, 0);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /** A message shown on this device only, as if received in the room. */
    public static Message createLocalMessage(MessageContent content) {
        Message message = Message.obtain(ImUtils.roomId, Conversation.ConversationType.CHATROOM, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentTime(System.currentTimeMillis());
        return message;
    }
}
