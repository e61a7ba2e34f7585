/*
 * Handles taps on a comment's like area. After tracking the tap, it stops when offline or within
 * 500 ms of a previous click. Otherwise it either asks the item listener to cancel an existing
 * like, or plays the one-shot like animation and defers the like callback by 390 ms through the
 * adapter's handler.
 */
package com.cybetra.yami.ui.community.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.NetworkUtils2;
import com.cybetra.yami.ui.community.bean.UserDamicCommentBean;

class LikeClickListener implements View.OnClickListener {
    final UserDynamicCommentLevelAdapter adapter;
    final UserDamicCommentBean comment;
    final int position;
    final UserDynamicCommentLevelAdapter.CommentViewHolder holder;

    LikeClickListener(UserDynamicCommentLevelAdapter adapter, UserDamicCommentBean comment, int position, UserDynamicCommentLevelAdapter.CommentViewHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener == null) {
            return;
        }
        // Tracking runs before the network and fast-click checks, so every tap made while a
        // listener is set is reported, even when offline.
        adapter.trackEvent("content_id", "" + comment.id, "content_title", comment.content, "like_more_comment_detail_dynamic_click", "点击更多动态详情中的评论点赞");
        //判断是否有网络
        if (!NetworkUtils2.isConnected(adapter.context)) {
            return;
        }

        if (ClickUtils.isFastClick(500L)) { // 防止连续点击
            return;
        }

        if (comment.isGood == 1) { // 取消点赞
            // Cancelling reports at once and plays no animation; isGood values other than 0 or 1
            // do nothing at all.
            adapter.enableLikeAnim = false;
            adapter.itemListener.onCancelLike(position);
        } else if (comment.isGood == 0) { // 未点赞，
            // 配置点赞他的动画
            holder.likeImage.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.community_zan_anim));
            AnimationDrawable anim = (AnimationDrawable) holder.likeImage.getDrawable();
            anim.setOneShot(true);
            anim.start();
            // The 390 ms delay lets the animation show before onLikeDelayed fires, which receives
            // the position captured when the row was bound.
            adapter.handler.postDelayed(new DelayedLikeRunnable(this), 390L);

        }

    }
}
