package com.cybetra.yami.ui.live.im.messagebean;

import io.rong.message.TextMessage;

/**
 * The IM content of a chat-room message: a message bean as JSON, with the message type it is
 * dispatched by.
 */
public class MessageTextBean extends TextMessage {

    private int type;

    public static MessageTextBean obtain(String content) {
        MessageTextBean bean = new MessageTextBean();
        bean.setContent(content);
        return bean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
