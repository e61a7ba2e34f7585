/*
 * Forwards the gift dialog's receive action to the activity's presenter.
 */
package com.cybetra.yami.ui.app;

import com.cybetra.yami.ui.home.bean.NewUserGiftPackageBean;
import com.cybetra.yami.ui.home.dialog.gift.NewUserGiftPackageDialog;

/** 新人礼包弹窗：领取后进入礼包所指的房间 (MainActivity.onNewUserGiftReceived). */
class NewUserGiftDialogListener implements NewUserGiftPackageDialog.NewUserGiftListener {
    final MainActivity activity;

    NewUserGiftDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(NewUserGiftPackageBean bean) {
        // The bean goes unused; only the presenter call is made.
        this.activity.presenter.drawNewUserGift();
    }
}
