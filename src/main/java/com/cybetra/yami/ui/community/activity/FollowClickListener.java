/*
 * Handles the follow tap on the video detail screen. It does nothing until the detail has loaded.
 * It then records a tracking event with the author's id, marks the author as followed and hides
 * the button before asking the presenter to follow, so the screen changes before the request
 * result is known.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.utils.DebouncedClickListener;

class FollowClickListener extends DebouncedClickListener {
    final DynamicDetailsFromVideoActivity activity;

    FollowClickListener(DynamicDetailsFromVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onDebouncedClick(View v) {
        if (activity.dynamicDetail != null) {
            //埋点,视频预览--关注点击
            TrackUtils.trackClick("followr_video_preview_dynamic_click", "点击视频预览关注", "video_preview_dynamic_page", "dynamic_page", NSMap.create().put("content_id", "" + activity.dynamicDetail.customerId).get());
            activity.dynamicDetail.isAttention = 1;
            activity.txtFollow.setVisibility(View.GONE);
            activity.presenter.follow("1", "" + activity.dynamicDetail.customerId);
        }
    }
}
