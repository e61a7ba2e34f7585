package com.cybetra.yami.ui.community.adapter;

import android.view.View;

import com.cybetra.yami.ui.user.utils.NumberFormatUtils;

 /**
  * Finishes a like once the heart animation has run. It shows the static icon again, adds one to
  * the comment's goodNum and the displayed count, then notifies the item listener.
  */
 class CommentLikeRunnable implements Runnable {

     final  CommentLikeClickListener likeListener;

    CommentLikeRunnable(CommentLikeClickListener clickListener) {
         this.likeListener = clickListener;
    }

    @Override
    public void run() {
        likeListener.holder.likeIcon.setVisibility(View.VISIBLE);
        likeListener.holder.heartAnimIcon.setVisibility(View.GONE);
        likeListener.comment.setGoodNum(likeListener.comment.getGoodNum() + 1);
        // The new count is parsed from the text view, not from goodNum.
        likeListener.holder.skillTitleText.setText(NumberFormatUtils.parseNumber(likeListener.holder.skillTitleText.getText().toString())+1+"");

        likeListener.holder.adapter.itemClickListener.onLikeClick(likeListener.position);

    }
}
