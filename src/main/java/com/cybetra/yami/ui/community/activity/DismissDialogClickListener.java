/*
 * Tapping the view dismisses the bottom dialog passed in; the activity passed with it is only
 * stored.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import com.cybetra.yami.common.base.BaseBottomDialog;

/**
 * Cancel of a comment's menu.
 */
class DismissDialogClickListener implements View.OnClickListener {
    final DynamicDetailsNewActivity activity;
    final BaseBottomDialog dialog;

    DismissDialogClickListener(DynamicDetailsNewActivity activity, BaseBottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
