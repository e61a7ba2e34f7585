/*
 * Turns CommentMenuDialog choices into CommentItemListener calls for the long-pressed comment,
 * reading adapter, position and comment from the originating CommentLongClickListener.
 */
package com.cybetra.yami.ui.community.adapter;

import com.cybetra.yami.ui.community.widget.CommentMenuDialog;

class LongClickMenuListener implements CommentMenuDialog.CommentMenuListener {
    final CommentLongClickListener longClickListener;

    LongClickMenuListener(CommentLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onDeleteClick() {
        if (longClickListener.adapter.itemListener == null) {
            return;
        }

        // The delete callback is chosen by position, not by tag: position 0 goes to
        // onDeleteTopComment, and any other position, for example 3, goes to onDeleteComment.
        if (longClickListener.position == 0) {
            longClickListener.adapter.itemListener.onDeleteTopComment(longClickListener.position);
        } else {
            longClickListener.adapter.itemListener.onDeleteComment(longClickListener.position);
        }
    }

    @Override
    public void onTopClick() {
        if (longClickListener.adapter.itemListener == null) {
            return;
        }

        // Tag 0 maps to onSetTop and any other tag maps to onCancelTop, the same rule
        // ToggleClickListener applies.
        if (longClickListener.comment.tag == 0) {
            longClickListener.adapter.itemListener.onSetTop(longClickListener.position);
        } else {
            longClickListener.adapter.itemListener.onCancelTop(longClickListener.position);
        }
    }

    @Override
    public void onReportClick() {
        longClickListener.adapter.itemListener.onReportComment(longClickListener.position);
    }
}
