/*
 * Opens the share dialog for the current dynamic and records a tracking event for the tap.
 */
package com.cybetra.yami.ui.community.activity;

import android.text.TextUtils;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.ui.community.bean.DynamicDetailVo;

/**
 * Shares the dynamic's page; the picture is its first image or its video cover.
 */
class ShareClickListener implements View.OnClickListener {
    final DynamicDetailsNewActivity activity;

    ShareClickListener(DynamicDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DynamicDetailVo detail = activity.dynamicDetail;
        String pic = "";
        if (detail.dyType == 2 && !TextUtils.isEmpty(detail.getUrl())) {
            // Several image URLs come comma-separated, so for "a.jpg,b.jpg" the picture is
            // "a.jpg". Other types, and type 2 with no URL, keep the empty string.
            pic = detail.getUrl().split(",")[0];
        } else if (detail.dyType == 3) {
            pic = detail.thumbnailUrl;
        }
        // The link appends "&dyId=" and the id to shareLinkUrl, so that URL must already carry a
        // query part.
        DialogUtils.showShareDialog(new DialogUtils.ShareParams(activity, null, false, "",
                        detail.shareLinkUrl + "&dyId=" + detail.getDyId(), detail.nickName, detail.content, pic,
                        R.drawable.dynamic_share_default_voice),
                "share_dynamic_page", "分享至", activity.pageSource);
        activity.trackDetailEvent("content_id", detail.dyId + "", "share_detail_dynamic_click", "点击动态详情中的分享");
    }
}
