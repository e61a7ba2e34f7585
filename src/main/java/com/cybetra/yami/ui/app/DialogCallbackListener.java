/*
 * Forwards the string from a tips dialog action to the presenter's onTipsShown, skipping it while
 * the presenter is null; dismissing the dialog does nothing.
 */
package com.cybetra.yami.ui.app;

import com.quatatec.plus.statistic.presenter.HomePresenter2;
import com.cybetra.yami.ui.home.dialog.TipsDialog;

class DialogCallbackListener implements TipsDialog.ActionCallback {
    final MainActivity activity;

    DialogCallbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(String str) {
        if (this.activity.presenter != null) {
            this.activity.presenter.onTipsShown(str);
        }
    }

    @Override
    public void onDismiss() {
    }
}
