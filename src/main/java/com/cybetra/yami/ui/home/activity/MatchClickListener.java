package com.cybetra.yami.ui.home.activity;

import android.view.View;

import com.cybetra.yami.common.utils.ClickUtils;

/**
 * The one-tap match button: asks for the call permissions, then starts or pauses the search.
 */
class MatchClickListener implements View.OnClickListener {
    final SounderMatchingActivity activity;

    MatchClickListener(SounderMatchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        activity.requestPermissions2();
    }
}
