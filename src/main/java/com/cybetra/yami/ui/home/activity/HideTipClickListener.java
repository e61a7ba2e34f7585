/*
 * Hides both the filter tip and the filter panel of the matching activity when the title bar it is
 * attached to is clicked.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

/**
 * 点击隐藏筛选提示和筛选框
 */
class HideTipClickListener implements View.OnClickListener {

    final SounderMatchingActivity activity;

    HideTipClickListener(SounderMatchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewSelectTip.setVisibility(View.GONE);
        activity.viewSelect.setVisibility(View.GONE);
    }
}
