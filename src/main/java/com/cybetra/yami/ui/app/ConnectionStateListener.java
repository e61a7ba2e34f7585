package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.common.utils.UserSessionManager;

class ConnectionStateListener implements DialogUtils.DialogCallback {
    final MainActivity activity;

    ConnectionStateListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancel ("放弃直播") stops the broken live with the current uid and customer ID, then calls
     * onNewUserGiftShown; confirm ("继续直播") asks to start the live again.
     */
    @Override
    public void onCancel() {
        this.activity.presenter.onRequestFailed(UserSessionManager.getUid(), UserSessionManager.getCustomerId());
        this.activity.presenter.onNewUserGiftShown();
    }

    @Override
    public void onConfirm() {
        this.activity.presenter.checkLoginState();
    }
}
