package com.quatatec.plus.statistic.presenter;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The IM client's conversations for one page of the list; an error shows an empty page.
 */
class ConversationListCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final ConversationListPresenter presenter;
    final int page;

    ConversationListCallback(ConversationListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        presenter.onConversations(conversations, page);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        presenter.onConversations(null, page);
    }
}
