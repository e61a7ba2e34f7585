/*
 * Handles taps on a video preview's like control: after the base class debounces, it tracks an
 * event with the detail's customerId as content_id and calls toggleLike, doing nothing while
 * dynamicDetail is null.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.utils.DebouncedClickListener;

class VideoPreviewClickListener extends DebouncedClickListener {

  final DynamicDetailsFromVideoActivity activity;

  VideoPreviewClickListener(DynamicDetailsFromVideoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected void onDebouncedClick(View v) {
    if (activity.dynamicDetail == null) {
      return;
    }
    TrackUtils.trackEvent("like_video_preview_dynamic_click","点击视频预览点赞", "video_preview_dynamic_page", "dynamic_page",
            NSMap.create().put("content_id", "" + activity.dynamicDetail.customerId).get());
    activity.toggleLike();
  }
}
