/*
 * Rong IM connect callback created for one User. On a connection error it schedules a retry after
 * 5 seconds with an rx timer. A token-incorrect error uses TokenIncorrectRetryAction, an
 * already-existing connection gets no retry, and every other code uses ConnectRetryAction. On
 * success it posts the "rc_connect_success" event carrying the string the SDK returns.
 */
package com.cybetra.yami.common.utils;

import com.quatatec.plus.statistic.util.EventPoster;
import com.cybetra.yami.ui.user.bean.User;

import io.rong.imlib.RongIMClient;

import java.util.concurrent.TimeUnit;

import rx.Observable;

final class ImConnectCallback extends RongIMClient.ConnectCallback {

    /**
     * The user the connection was made for. The retry actions receive this callback and can read
     * the user from it.
     */
    final User user;

    ImConnectCallback(User user) {
        this.user = user;
    }

    @Override // io.rong.imlib.RongIMClient.ConnectCallback
    public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
        if (connectionErrorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
            Observable.timer(5L, TimeUnit.SECONDS).subscribe(new TokenIncorrectRetryAction(this));
        } else if (connectionErrorCode == RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST) {
            // Already connected: nothing to retry
        } else {
            Observable.timer(5L, TimeUnit.SECONDS).subscribe(new ConnectRetryAction(this));
        }
    }

    @Override // io.rong.imlib.RongIMClient.ConnectCallback
    public void onSuccess(String str) {
        EventPoster.post("rc_connect_success", str);
    }

    /**
     * The database-open status is ignored.
     */
    @Override // io.rong.imlib.RongIMClient.ConnectCallback
    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
    }
}
