package com.cybetra.yami.common.listener;

import com.quatatec.plus.statistic.util.EventPoster;

import io.rong.imlib.model.Message;

/**
 * Hands received and recalled IM messages to the open screens through the event bus
 * (tags "im_receive_message" and "im_recall_message").
 */
public class ImMessageDispatcher {

    public static void onReceived(Message message) {
        EventPoster.post("im_receive_message", message);
    }

    public static void onRecalled(Message message) {
        EventPoster.post("im_recall_message", message);
    }
}
