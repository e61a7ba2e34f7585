/*
 * A Rong IM callback that forwards one fetched page of messages to
 * MatchConversationPresenter.onHistory.
 */
package com.quatatec.plus.statistic.presenter;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * A page of older messages of the matched conversation.
 */
class HistoryMessagesCallback extends RongIMClient.ResultCallback<List<Message>> {
    final MatchConversationPresenter presenter;

    HistoryMessagesCallback(MatchConversationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        presenter.onHistory(messages);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // An error reaches onHistory as null, so that method must handle null as well as an empty
        // or a full page.
        presenter.onHistory(null);
    }
}
