/*
 * Asks ConversationListPresenter to drop a row after the IM client reports that its conversation
 * was removed; errors are ignored.
 */
package com.quatatec.plus.statistic.presenter;

import io.rong.imlib.RongIMClient;

/**
 * Takes the removed conversation's row out of the list.
 */
class RemoveConversationCallback extends RongIMClient.ResultCallback<Boolean> {
    final ConversationListPresenter presenter;
    /**
     * The list position taken when the removal was asked for; the presenter uses it to find the
     * row.
     */
    final int position;

    RemoveConversationCallback(ConversationListPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(Boolean removed) {
        // Boolean.TRUE.equals also covers a null result, which leaves the row in place.
        if (Boolean.TRUE.equals(removed)) {
            presenter.onConversationRemoved(position);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
