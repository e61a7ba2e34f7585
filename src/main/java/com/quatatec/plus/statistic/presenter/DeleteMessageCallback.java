/*
 * A Rong IM callback tied to one list position: it reports a confirmed deletion to
 * ConversationPresenter.onDeleted, and an error does nothing.
 */
package com.quatatec.plus.statistic.presenter;

import io.rong.imlib.RongIMClient;

/**
 * Takes a deleted message's row out of the open conversation.
 */
class DeleteMessageCallback extends RongIMClient.ResultCallback<Boolean> {
    final ConversationPresenter presenter;
    /**
     * The row index captured when the delete was asked for; it is final, so the callback reports
     * this index even if rows shift before the reply.
     */
    final int position;

    DeleteMessageCallback(ConversationPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(Boolean deleted) {
        // A null result counts as not deleted, so only an explicit true removes the row.
        if (Boolean.TRUE.equals(deleted)) {
            presenter.onDeleted(position);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
