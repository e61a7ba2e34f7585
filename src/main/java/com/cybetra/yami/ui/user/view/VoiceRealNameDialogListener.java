/*
 * Handles the real-name prompt shown from the user center menu. Cancel only dismisses it. Confirm
 * dismisses it and then starts an authentication screen chosen from the menu view's data at that
 * moment.
 */
package com.cybetra.yami.ui.user.view;

import android.content.Intent;

import com.android.framework.res.view.DialogNormalView;
import com.cybetra.yami.ui.user.activity.UserAuthenticationActivity;
import com.cybetra.yami.ui.user.activity.UserAuthenticationCardActivity2;
import com.quatatec.plus.statistic.dialog.NormalDialog;

/**
 * "Real-name authentication first": confirming opens it, as the "my room" entry does (never
 * submitted: the ID-card form; refused: the authentication page).
 */
class VoiceRealNameDialogListener implements DialogNormalView.OnDialogClickListener {
    final UserCenterMenuView menuView;
    final NormalDialog dialog;

    VoiceRealNameDialogListener(UserCenterMenuView menuView, NormalDialog dialog) {
        this.menuView = menuView;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismissAllowingStateLoss();
        // identityStatus 0 leads to the ID-card form with params_type 2, and any other value leads
        // to the authentication page with params_refer_url 1. The status is read when the button
        // is tapped.
        if (menuView.customerCenter.identityStatus == 0) {
            menuView.context.startActivity(new Intent(menuView.context, UserAuthenticationCardActivity2.class).putExtra("params_type", 2));
        } else {
            menuView.context.startActivity(new Intent(menuView.context, UserAuthenticationActivity.class).putExtra("params_refer_url", 1));
        }
    }

    @Override
    public void onCancel() {
        dialog.dismissAllowingStateLoss();
    }
}
