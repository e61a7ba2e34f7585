package com.garrolia.pick.im;

import io.rong.message.TextMessage;

/**
 * The app's private-chat message: a text message whose content is the JSON of a MessageEntity
 * (see MessageFactory).
 */
public class PickMessage extends TextMessage {

    public static PickMessage obtain(String json) {
        PickMessage message = new PickMessage();
        message.setContent(json);
        return message;
    }
}
