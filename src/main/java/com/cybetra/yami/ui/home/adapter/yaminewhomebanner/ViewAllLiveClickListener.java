/*
 * Opens MainActivity with the home-tab extra "1" and subIndex "3" and logs the view-all-live
 * click. Both happen only when CategoryCache holds at least one live category.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quatatec.plus.statistic.config.CategoryCache;
import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.app.MainActivity;

class ViewAllLiveClickListener extends SafeClickListener {

    final Context context;
    final LiveRoomTopLabelAdapter liveTopLabelAdapter;

    ViewAllLiveClickListener(LiveRoomTopLabelAdapter topLabelAdapter, Context context) {
        this.liveTopLabelAdapter = topLabelAdapter;
        this.context = context;
    }

    @Override
    protected void onSingleClick(View v) {
        // With no live categories, the tap neither navigates nor logs.
        if (CategoryCache.liveCategories.size() <= 0) {
            return;
        }

        // Uses the Context captured when the header row was created, not the tapped view's
        // context.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_jump_tab_home", "1");
        intent.putExtra("subIndex", "3");
        context.startActivity(intent);

        TrackUtils.trackClick("home_recommenfed_live_all_click",
                "直播查看全部点击",
                "home_page",
                "home_recommenfed_page");

    }

}
