/*
 * Applies a gender filter chosen from the filter popup. It stores the tapped row's index as the
 * activity's current tab, closes the popup and records a tracking click labelled by that index.
 * Last, it has the activity refresh its fragments for the new tab.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;

class GenderFilterClickListener implements View.OnClickListener {
    final VoicerCategoryAdapter adapter;
    final int position;

    GenderFilterClickListener(VoicerCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.currentTab = position;
        adapter.activity.filterPopup.dismiss();

        // Indexes 1 and 2 get their own labels; every other index, including 0, keeps this
        // default.
        String genderTitle = "全部";
        if (adapter.activity.currentTab == 1) {
            genderTitle = "男生";
        } else if (adapter.activity.currentTab == 2) {
            genderTitle = "女生";
        }

        TrackUtils.trackClick("more_voice_actor_details_click",
                "点击全部分类", adapter.activity.sourcePage, "voice_actor_page",
                NSMap.create().put("gender_title", genderTitle).get());

        // Called last so the fragments read the currentTab stored above.
        adapter.activity.notifyFragmentsTab();
    }
}
