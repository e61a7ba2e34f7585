/*
 * Receives the unread message count from the RongIM query and shows it in the view. On error the
 * count is shown as passed; on success it is shown only for a logged-in user.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.utils.UserSessionManager;

import io.rong.imlib.RongIMClient;

class MessageSendCallback extends RongIMClient.SendMessageCallback {
    final HomePresenter2 presenter;

    MessageSendCallback(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
        presenter.view.showUnreadCount(integer);
    }

    @Override
    public void onSuccess(Integer integer) {
        if (UserSessionManager.isLoggedIn()) {
            presenter.view.showUnreadCount(integer);
        }
    }
}
