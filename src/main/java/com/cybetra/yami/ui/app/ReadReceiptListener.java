/*
 * Records an incoming read receipt as a MessageReadReceiptEntity for the logged-in customer, then
 * announces it through EventPoster.
 */
package com.cybetra.yami.ui.app;

import com.garrolia.pick.im.model.MessageReadReceiptEntity;
import com.quatatec.plus.statistic.im.MessageManager;
import com.quatatec.plus.statistic.util.EventPoster;
import com.cybetra.yami.common.utils.UserSessionManager;

import io.rong.imlib.model.Message;
import io.rong.message.ReadReceiptMessage;

class ReadReceiptListener extends MessageManager.ReadReceiptCallback {
    final App app;

    ReadReceiptListener(App app) {
        this.app = app;
    }

    @Override
    public void onReadReceiptReceived(final Message message) {
        // The cast assumes the content is a ReadReceiptMessage, so any other content type throws
        // ClassCastException here.
        ReadReceiptMessage readReceiptMessage = (ReadReceiptMessage) message.getContent();
        long lastMessageSendTime = readReceiptMessage.getLastMessageSendTime();
        //插入已读回执表
        MessageReadReceiptEntity bean = new MessageReadReceiptEntity();
        bean.setSendId(message.getSenderUserId());
        bean.setBelongs(UserSessionManager.getCustomerId());
        // The read time is the receipt's last-message send time, not the arrival time, and the row
        // is saved before EVENT_READ_RECEIP is posted with the original message.
        bean.setReadTime(lastMessageSendTime);
        MessageManager.saveReadReceipt(bean);
        EventPoster.post("EVENT_READ_RECEIP", message);
    }
}
