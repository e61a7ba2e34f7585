/*
 * Handles both buttons of the "authentication in review" dialog by only dismissing it. allowing
 * state loss means the dismiss does not fail after the host has saved its state.
 */
package com.cybetra.yami.ui.user.view;

import com.android.framework.res.view.DialogNormalView;
import com.quatatec.plus.statistic.dialog.NormalDialog;

/** "Real-name authentication in review": its only button closes it. */
class AnchorAuthDialogListener implements DialogNormalView.OnDialogClickListener {
    final UserCenterMenuView menuView;
    final NormalDialog dialog;

    AnchorAuthDialogListener(UserCenterMenuView menuView, NormalDialog dialog) {
        this.menuView = menuView;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel() {
        dialog.dismissAllowingStateLoss();
    }
}
