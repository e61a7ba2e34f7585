/*
 * Click handler, built on SafeClickListener, that dismisses the bottom dialog it was given when
 * its view is clicked.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.listener.SafeClickListener;

class DialogDismissClickListener extends SafeClickListener {
    final PersonalHomePageActivity activity;
    final BaseBottomDialog dialog;

    DialogDismissClickListener(PersonalHomePageActivity activity, BaseBottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected void onSafeClick(View v) {
        dialog.dismiss();
    }
}
