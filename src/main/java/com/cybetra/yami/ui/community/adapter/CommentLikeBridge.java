/*
 * Receives like toggles for a comment card, updates the comment's like flag and count in place,
 * then reports the change to the owning adapter's child click listener.
 */
package com.cybetra.yami.ui.community.adapter;

import com.quatatec.plus.statistic.listener.OnCommentLikeListener;
import com.cybetra.yami.ui.community.bean.DynamicCommentResut;

class CommentLikeBridge implements OnCommentLikeListener {

    final DynamicCommentAdapter adapter;
    final DynamicCommentResut.CommentsBean comment;

    CommentLikeBridge(DynamicCommentAdapter adapter, DynamicCommentResut.CommentsBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onLikeChanged(boolean isLike) {
        comment.setIsGood(isLike ? 1 : 0);
        // The count moves by one with the toggle, so 5 likes becomes 6 on a like and 4 on an
        // unlike.
        comment.setGoodNum(isLike ? comment.getGoodNum() + 1 : comment.getGoodNum() - 1);
        adapter.mOnItemChildClickListener.onLikeClick(comment, isLike);
    }
}
