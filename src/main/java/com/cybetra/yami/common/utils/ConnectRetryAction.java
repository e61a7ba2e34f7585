package com.cybetra.yami.common.utils;

import com.quatatec.plus.statistic.im.MessageManager;

import rx.functions.Action1;

/**
 * Connects to IM again with the same token after a failed connection.
 */
final class ConnectRetryAction implements Action1<Long> {
    final ImConnectCallback callback;

    ConnectRetryAction(ImConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Long tick) {
        MessageManager.connect(this.callback.user.tokenCode, this.callback);
    }
}
