/*
 * Opens MainActivity with the home-tab extra "1" and subIndex "2", then logs the view-all-party
 * click. Unlike the live link, it runs on every tap with no category check.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.app.MainActivity;

class ViewAllPartyClickListener extends SafeClickListener {

    final Context context;
    final HotRoomTopLabelAdapter topLabelAdapter;

    ViewAllPartyClickListener(HotRoomTopLabelAdapter topLabelAdapter, Context context) {
        this.topLabelAdapter = topLabelAdapter;
        this.context = context;
    }

    @Override
    protected void onSingleClick(View v) {
        // Uses the Context captured when the header row was created, not the tapped view's
        // context.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_jump_tab_home", "1");
        intent.putExtra("subIndex", "2");
        context.startActivity(intent);

        TrackUtils.trackClick(
                "home_recommenfed_party_all_click",
                "派对查看全部点击",
                "home_page",
                "home_recommenfed_page");
    }

}
