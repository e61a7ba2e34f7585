/*
 * Handles the cancel button of the comment menu built in CommentItemListener.onReplyClick: a click
 * only closes that bottom dialog and starts nothing else.
 */
package com.quatatec.plus.statistic.community;

import android.view.View;

import com.cybetra.yami.common.base.BaseBottomDialog;
import com.cybetra.yami.common.listener.SafeClickListener;

class CommentMenuCancelListener extends SafeClickListener {
    final CommentItemListener listener;
final BaseBottomDialog dialog;
    CommentMenuCancelListener(CommentItemListener listener, BaseBottomDialog baseBottomDialog) {
        super();
        this.listener = listener;
        this.dialog = baseBottomDialog;
    }

    @Override
    protected void onSafeClick(View anchor) {
        this.dialog.dismiss();
    }
}
