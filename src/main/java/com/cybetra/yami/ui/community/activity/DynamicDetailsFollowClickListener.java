/*
 * Click handler on the video preview's follow control. It reports an analytics click carrying the
 * content's customer id, then finishes the activity.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;

class DynamicDetailsFollowClickListener implements View.OnClickListener {
  final DynamicDetailsFromVideoActivity detailsActivity;

  DynamicDetailsFollowClickListener(DynamicDetailsFromVideoActivity detailsActivity) {
      this.detailsActivity = detailsActivity;
  }

  @Override
  public void onClick(View view) {
      // Without loaded details there is no id to report, so the click is ignored and the screen
      // stays open.
      if (this.detailsActivity.dynamicDetail == null) {
          return;
      }
      // The customer id is turned into a string for the "content_id" field of the tracking map.
      TrackUtils.trackClick("followr_video_preview_dynamic_click", "点击视频预览关注", "video_preview_dynamic_page", "dynamic_page", NSMap.create().put("content_id", this.detailsActivity.dynamicDetail.customerId + "").get());
      // The activity is finished after the tracking call, so the event is recorded before the
      // screen closes.
      this.detailsActivity.finish();
  }
}
