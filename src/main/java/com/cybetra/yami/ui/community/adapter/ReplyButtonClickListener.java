/*
 * Handles a tap on a comment row in the plain comment list: it passes the row position captured at
 * bind time to the adapter's click callback, then logs a reply event with the comment id.
 */
package com.cybetra.yami.ui.community.adapter;

import android.view.View;

import com.cybetra.yami.ui.community.bean.DynamicComment;

class ReplyButtonClickListener implements View.OnClickListener {

    final CommentListAdapter.CommentViewHolder holder;
    final int position;
    final DynamicComment.CommentsBean comment;

    ReplyButtonClickListener(CommentListAdapter.CommentViewHolder holder, int position, DynamicComment.CommentsBean comment) {
        this.holder = holder;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, the tap is ignored and no event is logged.
        if (holder.adapter.itemClickListener == null) {
            return;
        }

        holder.adapter.itemClickListener.onReplyButtonClick(position);

        String replyId = comment.id + "";

        holder.adapter.trackEvent("content_id", replyId, "reply_comment_detail_dynamic_click", "点击动态详情评论消息回复");

    }
}
