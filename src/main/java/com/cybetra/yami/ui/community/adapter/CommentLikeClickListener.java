/*
 * Toggles the like state of one comment row when its like icon is tapped. Unliking updates the
 * bean and the row at once and calls onUnlikeClick. Liking sets isGood, plays a one-shot heart
 * animation, and leaves the count change and the onLikeClick call to a CommentLikeRunnable posted
 * 390 ms later on the adapter's handler. That runnable reads the holder, comment and position
 * fields kept here.
 */
package com.cybetra.yami.ui.community.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.NetworkUtils2;
import com.cybetra.yami.ui.community.bean.DynamicComment;
import com.cybetra.yami.ui.user.utils.NumberFormatUtils;

class CommentLikeClickListener implements View.OnClickListener {

    final CommentListAdapter.CommentViewHolder holder;
    final DynamicComment.CommentsBean comment;
    final int position;

    CommentLikeClickListener(CommentListAdapter.CommentViewHolder holder, DynamicComment.CommentsBean item, int adapterPosition) {
        this.holder = holder;
        comment = item;
        position = adapterPosition;
    }

    @Override
    public void onClick(View v) {
        // With no item listener the tap does nothing at all, not even the tracking event; the
        // delayed runnable calls this listener as well.
        if (holder.adapter.itemClickListener == null){
            return;
        }
        // The event is sent before the network and fast-click checks, so it is recorded even for
        // taps that are then dropped.
        holder.adapter.trackEvent(
                "content_id",comment.getId()+"",
                "content_title",comment.getContent(),
                "like_comment_detail_dynamic_click","点击动态详情中的评论点赞");
        if (!NetworkUtils2.isNetworkAvailable(holder.adapter.activity)) {
            return;
        }
        // Taps that ClickUtils reports as fast within a 500 ms window are ignored.
        if (ClickUtils.isFastClick(500L)) {
            return;
        }
        // 区分已赞或者未赞
        if (comment.getIsGood() == 1) {
            holder.adapter.itemClickListener.onUnlikeClick(position);

            comment.setIsGood(0);
            comment.setGoodNum(comment.getGoodNum() - 1);
            holder.likeIcon.setImageResource(comment.getIsGood() == 1 ? R.drawable.icon_dy_like_select : R.mipmap.icon_dynamic_unlike);
            // The shown count is parsed back from the row text rather than taken from goodNum, so
            // "12" becomes "11".
            holder.skillTitleText.setText(NumberFormatUtils.parseNumber(holder.skillTitleText.getText().toString())-1+"");
            holder.heartAnimIcon.setVisibility(View.GONE);
        } else {
            comment.setIsGood(1);
            holder.likeIcon.setVisibility(View.INVISIBLE);
            holder.heartAnimIcon.setVisibility(View.VISIBLE);
            // isGood was just set to 1, so this picks the selected icon; likeIcon stays invisible
            // until the runnable shows it again.
            holder.likeIcon.setImageResource(comment.getIsGood() == 1 ? R.drawable.icon_dy_like_select : R.mipmap.icon_dynamic_unlike);
            holder.heartAnimIcon.setImageDrawable(holder.adapter.activity.getResources().getDrawable(R.drawable.community_zan_anim));
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.heartAnimIcon.getDrawable();
            // The cast holds only if community_zan_anim loads as an AnimationDrawable; one-shot
            // mode plays the frames once and stops on the last.
            animationDrawable.setOneShot(true);
            animationDrawable.start();

            // The count waits 390 ms so the heart plays first; a second tap inside that window
            // sees isGood already 1 and takes the unlike branch.
            holder.adapter.handler.postDelayed(new CommentLikeRunnable(this), 390);
        }
    }
}
