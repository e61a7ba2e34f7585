/*
 * Click handler that asks the VoicerCategoryActivity to show its filter popup when the filter view
 * is tapped.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

class VoicerCategoryFilterListener implements View.OnClickListener {
    final VoicerCategoryActivity activity;

    VoicerCategoryFilterListener(VoicerCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showFilterPopup();
    }
}
