package com.quatatec.plus.statistic.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ReadReceiptMessage;

/**
 * The app's receive listener for the IM client. Read receipts go to MessageManager's
 * ReadReceiptCallback; every other message to onMessageReceived, with the number of messages still
 * left in the batch being delivered.
 */
public abstract class ImMessageListener implements RongIMClient.OnReceiveMessageListener {

    @Override
    public boolean onReceived(Message message, int left) {
        if (message.getContent() instanceof ReadReceiptMessage) {
            MessageManager.dispatchReadReceipt(message);
        } else {
            onMessageReceived(message, left);
        }
        return false;
    }

    public abstract void onMessageReceived(Message message, int left);

    public void onMessageRecalled(Message message, int left) {
    }
}
