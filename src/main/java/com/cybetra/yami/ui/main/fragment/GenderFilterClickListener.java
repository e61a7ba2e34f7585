/*
 * Handles a tap on one gender row. It turns the row index into the fragment's filter code, closes
 * the popup, logs the choice and then reapplies the filter.
 */
package com.cybetra.yami.ui.main.fragment;

import android.view.View;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;

class GenderFilterClickListener implements View.OnClickListener {
    final VoiceGenderAdapter adapter;
    final int position;

    GenderFilterClickListener(VoiceGenderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Row 0 gives code 1, row 1 gives code 2 and any other row gives 0. VoiceGenderAdapter
        // uses this code to mark the tapped row.
        this.adapter.fragment.genderFilter = this.position == 0 ? 1 : this.position == 1 ? 2 : 0;
        this.adapter.fragment.filterPopup.dismiss();
        // The logged title is picked from the new code: 1 gives the first title, 2 the second and
        // any other code the third.
        String genderTitle = this.adapter.fragment.genderFilter == 1 ? "女生" : this.adapter.fragment.genderFilter == 2 ? "全部" : "男生";
        TrackUtils.trackClick("more_voice_actor_details_click", "点击全部分类", this.adapter.fragment.pageName, "voice_actor_page", NSMap.create().put("gender_title", genderTitle).get());
        this.adapter.fragment.applyGenderFilter();
    }
}
