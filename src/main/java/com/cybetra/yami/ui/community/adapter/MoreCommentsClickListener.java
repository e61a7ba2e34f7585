/*
 * Opens the reply detail screen for a comment when its reply preview is tapped. It then logs an
 * event with the comment id, its content and the author's customer id, using the list adapter it
 * reaches through the holder.
 */
package com.cybetra.yami.ui.community.adapter;

import android.view.View;

import com.cybetra.yami.ui.community.activity.CommentDetailsNewActivity;
import com.cybetra.yami.ui.community.bean.DynamicComment;

class MoreCommentsClickListener implements View.OnClickListener {

    final CommentListAdapter.CommentViewHolder holder;
    final DynamicComment.CommentsBean comment;

    MoreCommentsClickListener(CommentListAdapter.CommentViewHolder holder, DynamicComment.CommentsBean comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {

        // The ids are turned into strings by concatenation, so the payload stores them as text.
        String content_id = comment.getId() + "";
        String content_title = comment.getContent();
        String user_is = comment.getCustomerId() + "";

        CommentDetailsNewActivity.start(holder.adapter.activity, "", String.valueOf(comment.getId()), 1);

        holder.adapter.trackEvent("content_id", content_id, "content_title", content_title, "user_id_create_comment_dynamic", user_is, "more_comment_detail_dynamic_click", "点击动态详情共x条回复");
    }
}
