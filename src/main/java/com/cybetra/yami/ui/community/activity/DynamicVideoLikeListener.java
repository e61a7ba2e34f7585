/*
 * Turns a double tap on the video into a like: after logging a tracking event it calls toggleLike
 * only when dynamicDetail.isgood is not 1, so repeated double taps never unlike.
 */
package com.cybetra.yami.ui.community.activity;

import com.quatatec.plus.statistic.listener.OnMediaDoubleClickListener;
import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;

import java.util.List;

class DynamicVideoLikeListener implements OnMediaDoubleClickListener {
    final DynamicDetailsFromVideoActivity activity;

    DynamicVideoLikeListener(DynamicDetailsFromVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoubleClick(List<String> pathList, int position) {
        // With no detail loaded there is no tracking and no like.
        if (activity.dynamicDetail == null) {
            return;
        }
        TrackUtils.trackClick("screen_like_video_preview_dynamic_click", "双击视频预览点赞",
                "video_preview_dynamic_page", "dynamic_page",
                NSMap.create().put("content_id", activity.dynamicDetail.customerId + "").get());

        if (activity.dynamicDetail.isgood != 1) {
            activity.toggleLike();//如果没有喜欢才继续
        }
    }
}
