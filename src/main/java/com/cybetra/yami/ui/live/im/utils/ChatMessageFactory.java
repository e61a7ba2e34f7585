/*
 * Each create method starts from payload(type), which puts the "type" key and the sender's profile
 * under "user". The method then adds its own keys, and build turns the map into JSON inside a
 * MessageTextBean. The same type goes both into the JSON and onto the bean through setType. The
 * create methods only build a message. sendImageMessage is the one method that also sends, through
 * ChatRoomMessenger. The profile is read when the message is built, so a later setCurrentUser does
 * not affect messages already built.
 */
package com.cybetra.yami.ui.live.im.utils;

import com.cybetra.yami.ui.live.im.messagebean.MessageTextBean;
import com.garrolia.pick.im.model.MsgImageEntity;
import com.quatatec.plus.statistic.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds chat-room messages: the payload as JSON with the sender's chat profile
 * (ImUtils.getCurrentUser()), typed by its ChatRoomMessageType value.
 */
public class ChatMessageFactory {

    public static MessageTextBean createTextMessage(String text, int type) {
        // A text message adds its text under "content", beside "type" and "user".
        Map<String, Object> payload = payload(type);
        payload.put("content", text);
        return build(payload, type);
    }

    /** A server-style notice: its type, how it is shown (notifyType) and its extra data. */
    public static MessageTextBean createMessage(int msgType, int notifyType, String extra) {
        Map<String, Object> payload = payload(msgType);
        payload.put("notifyType", notifyType);
        payload.put("extra", extra);
        return build(payload, msgType);
    }

    public static MessageTextBean createImageMessage(MsgImageEntity image, int type) {
        Map<String, Object> payload = payload(type);
        payload.put("image", image);
        return build(payload, type);
    }

    public static void sendImageMessage(MsgImageEntity image, int type) {
        ChatRoomMessenger.sendMessage(createImageMessage(image, type));
    }

    /**
     * Each call makes a fresh HashMap, so messages never share or overwrite each other's payload.
     */
    private static Map<String, Object> payload(int type) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("type", type);
        payload.put("user", ImUtils.getCurrentUser());
        return payload;
    }

    private static MessageTextBean build(Map<String, Object> payload, int type) {
        // obtain only sets the content, so the type has to be set on the bean afterwards.
        MessageTextBean bean = MessageTextBean.obtain(JsonUtils.toJson(payload));
        bean.setType(type);
        return bean;
    }
}
