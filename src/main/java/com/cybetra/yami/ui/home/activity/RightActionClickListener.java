package com.cybetra.yami.ui.home.activity;

import android.view.View;

/**
 * The filter icon in the title: opens the gender selector, or closes it when it is open.
 */
class RightActionClickListener implements View.OnClickListener {
    final SounderMatchingActivity activity;

    RightActionClickListener(SounderMatchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean open = activity.viewSelect.getVisibility() == View.VISIBLE;
        activity.viewSelect.setVisibility(open ? View.GONE : View.VISIBLE);
        activity.viewSelectTip.setVisibility(View.GONE);
    }
}
