package com.cybetra.yami.common.utils;

import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.plus.statistic.im.MessageManager;

/**
 * After the IM server rejected the token: connects again with the token the session holds now,
 * which a later login may have replaced. Nothing happens once the user has logged out.
 */
final class TokenIncorrectRetryAction implements rx.functions.Action1<Long> {
    final ImConnectCallback callback;

    TokenIncorrectRetryAction(ImConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Long tick) {
        User current = UserSessionManager.getCurrentUser();
        if (current != null) {
            MessageManager.connect(current.tokenCode, new ImConnectCallback(current));
        }
    }
}
