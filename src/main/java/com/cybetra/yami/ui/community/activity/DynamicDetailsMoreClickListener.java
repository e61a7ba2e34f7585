/*
 * Debounced handler for the "more" control on the video preview. It reports a tracking click with
 * the content's customer id, then asks the presenter to show the more-actions menu for the loaded
 * dynamic.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.utils.DebouncedClickListener;

class DynamicDetailsMoreClickListener extends DebouncedClickListener {
  final DynamicDetailsFromVideoActivity detailsActivity;

  DynamicDetailsMoreClickListener(DynamicDetailsFromVideoActivity detailsActivity) {
      this.detailsActivity = detailsActivity;
  }

  @Override
  public void onDebouncedClick(View view) {
      // The presenter needs the details object, so clicks before the data loads are dropped.
      if (this.detailsActivity.dynamicDetail == null) {
          return;
      }
      // Tracking runs before the menu opens; "content_id" carries the customer id converted to a
      // string.
      TrackUtils.trackClick("more_video_preview_dynamic_click", "点击视频预览更多", "video_preview_dynamic_page", "dynamic_page", NSMap.create().put("content_id", this.detailsActivity.dynamicDetail.customerId + "").get());
      this.detailsActivity.presenter.showMoreActions(this.detailsActivity.dynamicDetail);
  }
}
