package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.common.utils.UserSessionManager;

class ConnectionStateListener implements DialogUtils.DialogCallback {
    final MainActivity activity;

    ConnectionStateListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirm reports with the current uid and customer ID, then calls onNewUserGiftShown; cancel
     * only rechecks the login state.
     */
    @Override
    public void onConfirm() {
        this.activity.presenter.onRequestFailed(UserSessionManager.getUid(), UserSessionManager.getCustomerId());
        this.activity.presenter.onNewUserGiftShown();
    }

    @Override
    public void onCancel() {
        this.activity.presenter.checkLoginState();
    }
}
