/*
 * Handles debounced share taps on the video dynamic screen by logging a tracking click with the
 * author's customerId and asking videoPresenter to share the loaded dynamicDetail.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.utils.DebouncedClickListener;

class DynamicVideoShareClickListener extends DebouncedClickListener {
    final DynamicDetailsFromVideoActivity activity;

    DynamicVideoShareClickListener(DynamicDetailsFromVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDebouncedClick(View v) {
        // Ignored until dynamicDetail is loaded, so share never receives null.
        if (activity.dynamicDetail == null) {
            return;
        }
        TrackUtils.trackClick("share_video_preview_dynamic_click", "点击视频预览分享",
                "video_preview_dynamic_page", "dynamic_page",
                NSMap.create().put("content_id", activity.dynamicDetail.customerId + "").get());
        activity.videoPresenter.share(activity.dynamicDetail);

    }
}
