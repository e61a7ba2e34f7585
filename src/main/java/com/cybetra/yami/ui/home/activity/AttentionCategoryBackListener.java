/*
 * Click handler that closes the AttentionCategoryActivity it was built with, by calling finish on
 * it when the view is tapped.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

class AttentionCategoryBackListener implements View.OnClickListener {
    final AttentionCategoryActivity activity;

    AttentionCategoryBackListener(AttentionCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
