/*
 * Tapping the view finishes the dynamic detail activity it holds, closing that screen and going
 * back to the one below.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

class CloseDetailClickListener implements View.OnClickListener {
    final DynamicDetailsNewActivity activity;

    CloseDetailClickListener(DynamicDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
