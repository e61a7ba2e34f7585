/*
 * Closes the matching screen when the bound view is clicked, by calling finish on the activity it
 * was built with.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

/**
 * 关闭监听器
 */
class FinishClickListener implements View.OnClickListener {

    final SounderMatchingActivity activity;

    FinishClickListener(SounderMatchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
