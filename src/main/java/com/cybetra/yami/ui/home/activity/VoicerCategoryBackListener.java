/*
 * Back button handler that finishes the VoicerCategoryActivity it holds when the view is tapped.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

class VoicerCategoryBackListener implements View.OnClickListener {
    final VoicerCategoryActivity activity;

    VoicerCategoryBackListener(VoicerCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
