// Stand-in for RongCloud IM's read receipt: the send time of the last message the other side has read.
// It is a status message: delivered, never kept in the conversation.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class ReadReceiptMessage extends MessageContent {
    private final long lastMessageSendTime;

    public ReadReceiptMessage(long lastMessageSendTime) {
        this.lastMessageSendTime = lastMessageSendTime;
    }

    public long getLastMessageSendTime() {
        return lastMessageSendTime;
    }
}
