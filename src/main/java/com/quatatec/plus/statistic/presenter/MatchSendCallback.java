/*
 * Reports a chat text sent from the matched call through the IM client's three send events,
 * putting the row on screen early and only toasting on failure.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.ui.msg.bean.ConversationMessage;
import com.quatatec.plus.statistic.contracts.MatchingContract;
import com.quatatec.plus.statistic.toast.ToastHelper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * A text sent in the matched call's chat: shown as soon as the client takes it.
 */
class MatchSendCallback implements RongIMClient.ISendMessageCallback {
    final MatchingContract.View2 view;

    MatchSendCallback(MatchingContract.View2 view) {
        this.view = view;
    }

    @Override
    public void onAttached(Message message) {
        // onAttached fires once the client has stored the message, before delivery, so the row
        // appears at once; a later onError only toasts and does not take that row out again.
        view.addMessage(new ConversationMessage(message));
    }

    /**
     * Nothing more to show on delivery, since the row was already added in onAttached.
     */
    @Override
    public void onSuccess(Message message) {
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        ToastHelper.show("发送失败");
    }
}
