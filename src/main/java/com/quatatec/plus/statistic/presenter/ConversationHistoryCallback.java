package com.quatatec.plus.statistic.presenter;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * A page of older messages of the open conversation; an error ends the pull without messages.
 */
class ConversationHistoryCallback extends RongIMClient.ResultCallback<List<Message>> {
    final ConversationPresenter presenter;

    ConversationHistoryCallback(ConversationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        presenter.onHistory(messages);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        presenter.onHistory(null);
    }
}
