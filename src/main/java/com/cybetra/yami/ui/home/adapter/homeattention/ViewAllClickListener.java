/*
 * Handles the living header's view-all link. onSafeClick opens AttentionCategoryActivity with
 * ATTENTION_CATEGORY_INDEX set to 0 and then records the click event. The context it uses is the
 * one passed in when the header was inflated.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.home.activity.AttentionCategoryActivity;

class ViewAllClickListener extends SafeClickListener {
    final AttentionLivingTopLabelAdapter owner;
    final Context context;

    ViewAllClickListener(AttentionLivingTopLabelAdapter owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    protected void onSafeClick(View view) {
        Intent intent = new Intent(this.context, AttentionCategoryActivity.class);
        intent.putExtra("ATTENTION_CATEGORY_INDEX", 0);
        this.context.startActivity(intent);
        TrackUtils.trackClick("home_focus_liveall_click", "点击直播中右侧的查看全部", "home_page", "home_focus_page");
    }
}
