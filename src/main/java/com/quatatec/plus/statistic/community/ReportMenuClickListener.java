/*
 * Handles the report button of the menu built in DynamicCommentPresenter.showReportMenu, holding
 * the target id and the "id|content|" text chosen there.
 */
package com.quatatec.plus.statistic.community;

import android.view.View;

import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.ui.live.view.activity.ReportActivity;

class ReportMenuClickListener extends SafeClickListener {
    final DynamicCommentPresenter presenter;
final BaseBottomDialog dialog;
final String targetId;
final String reportInfo;
    ReportMenuClickListener(DynamicCommentPresenter presenter, BaseBottomDialog baseBottomDialog, String targetId, String reportInfo) {
        super();
        this.presenter = presenter;
        this.dialog = baseBottomDialog;
        this.targetId = targetId;
        this.reportInfo = reportInfo;
    }

    @Override
    protected void onSafeClick(View anchor) {
        // The menu is dismissed, then the report screen opens from the presenter's context with
        // the target id, made a string by concatenation, and that text.
        this.dialog.dismiss();
        ReportActivity.start(this.presenter.context, "" + this.targetId, this.reportInfo);
    }
}
