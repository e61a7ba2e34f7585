/*
 * Handles the report option in the personal home page's bottom dialog. It closes the dialog, then
 * sends a logged-out user to login or opens the report screen for the viewed customer.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.live.view.activity.ReportActivity;

class ReportDialogClickListener extends SafeClickListener {
    final PersonalHomePageActivity activity;
    final BaseBottomDialog dialog;

    ReportDialogClickListener(PersonalHomePageActivity activity, BaseBottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected void onSafeClick(View view) {
        // Dismissed first, so the dialog closes on every path.
        dialog.dismiss();
        if (!UserSessionManager.isLoggedIn()) {
            activity.goToLogin();
        } else {
            // When the profile has not loaded, the click only closes the dialog.
            if (activity.customerHome != null) {
                ReportActivity.start(activity.activityContext, activity.customerHome.viewCustomerId + "");
            }
        }
    }
}
