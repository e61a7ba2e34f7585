/*
 * Handles the cancel button of the report menu built in DynamicCommentPresenter.showReportMenu; a
 * click only closes that bottom dialog and sends no request.
 */
package com.quatatec.plus.statistic.community;

import android.view.View;

import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.listener.SafeClickListener;

class DialogDismissClickListener extends SafeClickListener {
    final DynamicCommentPresenter presenter;
final BaseBottomDialog dialog;
    DialogDismissClickListener(DynamicCommentPresenter presenter, BaseBottomDialog baseBottomDialog) {
        super();
        this.presenter = presenter;
        this.dialog = baseBottomDialog;
    }

    @Override
    protected void onSafeClick(View anchor) {
        this.dialog.dismiss();
    }
}
