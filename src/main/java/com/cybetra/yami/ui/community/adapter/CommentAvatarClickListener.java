/*
 * Opens the commenter's personal home page when the avatar in a comment row is tapped, taking the
 * activity from the row holder's adapter.
 */
package com.cybetra.yami.ui.community.adapter;

import android.view.View;

import com.cybetra.yami.ui.community.bean.DynamicComment;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;

 class CommentAvatarClickListener implements View.OnClickListener {

    final CommentListAdapter.CommentViewHolder holder;
    final DynamicComment.CommentsBean comment;

     CommentAvatarClickListener(CommentListAdapter.CommentViewHolder holder, DynamicComment.CommentsBean item) {
        this.holder = holder;
        comment = item;
    }

    @Override
    public void onClick(View v) {
        // customerId is a long, so String.valueOf turns it into the string id that start takes;
        // the -1 is passed through unchanged.
        PersonalHomePageActivity.start(holder.adapter.activity, String.valueOf(comment.getCustomerId()), -1);

    }
}
