/*
 * Handles the report button of the menu opened by CommentItemListener.onReplyClick: it closes the
 * menu and opens the report screen for the comment's author.
 */
package com.quatatec.plus.statistic.community;

import android.view.View;

import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.ui.community.bean.DynamicCommentResut;
import com.cybetra.yami.ui.live.view.activity.ReportActivity;

class CommentReportClickListener extends SafeClickListener {
    final CommentItemListener listener;
final BaseBottomDialog dialog;
final DynamicCommentResut.CommentsBean comment;
final String content;
    CommentReportClickListener(CommentItemListener listener, BaseBottomDialog baseBottomDialog, DynamicCommentResut.CommentsBean commentsBean, String content) {
        super();
        this.listener = listener;
        this.dialog = baseBottomDialog;
        this.comment = commentsBean;
        this.content = content;
    }

    @Override
    protected void onSafeClick(View anchor) {
        this.dialog.dismiss();
        // customerId becomes a string by concatenation, and content is the "id|content|" text
        // built in onReplyClick; the context comes from the detail presenter, reached through the
        // item listener.
        ReportActivity.start(this.listener.handler.context, "" + this.comment.customerId, this.content);
    }
}
