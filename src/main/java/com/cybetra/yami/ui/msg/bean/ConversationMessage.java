/*
 * Wraps an IM Message and parses its content once, in the constructor, into a MessageEntity. The
 * id and sent time are read from the wrapped message on each call.
 */
package com.cybetra.yami.ui.msg.bean;

import com.garrolia.pick.im.MessageFactory;
import com.garrolia.pick.im.model.MessageEntity;

import io.rong.imlib.model.Message;

/**
 * A private-chat message with its content parsed into a MessageEntity.
 */
public class ConversationMessage {

    private final Message message;
    private final MessageEntity entity;

    public ConversationMessage(Message message) {
        this.message = message;
        // If parsing yields null, MessageListAdapter shows the item as an unsupported notice.
        this.entity = MessageFactory.parseEntity(message.getContent());
    }

    public MessageEntity getEntity() {
        return entity;
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public long getSentTime() {
        return message.getSentTime();
    }
}
