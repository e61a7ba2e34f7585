/*
 * Closes the bottom dialog and opens the report page for one comment, passing its author's id and
 * a content string the caller prepared.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.ui.community.bean.DynamicComment;
import com.cybetra.yami.ui.live.view.activity.ReportActivity;

/**
 * Report of a comment: the report page gets its author and "id|content|".
 */
class ReportCommentClickListener implements View.OnClickListener {
    final DynamicDetailsNewActivity activity;
    final BaseBottomDialog dialog;
    final DynamicComment.CommentsBean comment;
    final String content;

    ReportCommentClickListener(DynamicDetailsNewActivity activity, BaseBottomDialog dialog,
                               DynamicComment.CommentsBean comment, String content) {
        this.activity = activity;
        this.dialog = dialog;
        this.comment = comment;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The dialog is dismissed first. Concatenation turns the long customer id into a string,
        // and content is passed exactly as the caller built it.
        ReportActivity.start(activity, "" + comment.getCustomerId(), content);
    }
}
