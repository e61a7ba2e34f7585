/*
 * Click handler that hides the activity's bottom home view and then opens the order settings
 * screen through openActivity.
 */
package com.cybetra.yami.ui.app;

import android.view.View;

import com.cybetra.yami.ui.payorder.activity.OrderSettingNewActivity;

class OrderSettingClickListener implements View.OnClickListener {
    final MainActivity activity;

    OrderSettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mHomeBottomView.setVisibility(View.GONE);
        this.activity.openActivity(OrderSettingNewActivity.class);
    }
}
