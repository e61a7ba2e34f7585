/*
 * Handles debounced avatar taps on the video dynamic screen: it logs a tracking click with the
 * author's customerId, then enters that author's live room when liveState is 1, or else opens
 * their personal home page, passing 13.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.user.utils.DebouncedClickListener;

class DynamicVideoAvatarClickListener extends DebouncedClickListener {
    final DynamicDetailsFromVideoActivity activity;

    DynamicVideoAvatarClickListener(DynamicDetailsFromVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onDebouncedClick(View v) {
        // Taps before dynamicDetail has loaded do nothing.
        if (activity.dynamicDetail != null) {
            TrackUtils.trackClick("avatar_video_preview_dynamic_click", "点击视频预览头像",
                    "video_preview_dynamic_page", "dynamic_page",
                    NSMap.create().put("content_id", activity.dynamicDetail.customerId + "").get());
            if (activity.dynamicDetail.liveState == 1) {
                activity.videoPresenter.enterLiveRoom(activity.dynamicDetail.customerId + "");
            } else {
                PersonalHomePageActivity.start(activity.activityContext, activity.dynamicDetail.customerId + "", 13);
            }
        }

    }
}
