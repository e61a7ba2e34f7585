/*
 * Routes the delete, report and block choices from a comment's CommentMenuDialog to the adapter's
 * item listener. Each choice passes the row position that was captured when the callback was
 * built.
 */
package com.cybetra.yami.ui.community.adapter;

import com.cybetra.yami.ui.community.widget.CommentMenuDialog;

 class CommentMenuCallback implements CommentMenuDialog.CommentMenuListener {

    final CommentListAdapter.CommentViewHolder holder;
    final int position;

    CommentMenuCallback(CommentListAdapter.CommentViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onDeleteComment() {
        holder.adapter.itemClickListener.onDeleteClick(position);
    }

    @Override
    public void onReportComment() {
        // Reporting is sent through onMoreClick, as there is no separate report method.
        holder.adapter.itemClickListener.onMoreClick(position);

    }

    @Override
    public void onBlockComment() {
        holder.adapter.itemClickListener.blockComment(position);
    }
}
