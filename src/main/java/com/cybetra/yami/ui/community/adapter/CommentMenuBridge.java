/*
 * Connects the long-press comment menu of the card-style comment list to its adapter. Each menu
 * choice is forwarded, together with the comment the menu was opened on, to the adapter's child
 * click listener, which must be set before the menu is used.
 */
package com.cybetra.yami.ui.community.adapter;

import com.cybetra.yami.ui.community.bean.DynamicCommentResut;
import com.cybetra.yami.ui.community.widget.CommentMenuDialog;

class CommentMenuBridge implements CommentMenuDialog.CommentMenuListener {

    final DynamicCommentAdapter adapter;
    final DynamicCommentResut.CommentsBean comment;

    CommentMenuBridge(DynamicCommentAdapter adapter, DynamicCommentResut.CommentsBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onDeleteClick() {
        adapter.mOnItemChildClickListener.onDeleteClick(comment);
    }

    @Override
    public void onCopyClick() {
        adapter.mOnItemChildClickListener.onItemClick(comment);
    }

    @Override
    public void onReportClick() {
        adapter.mOnItemChildClickListener.onReplyClick(comment);
    }
}
