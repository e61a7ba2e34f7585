/*
 * Finishes the preview screen on any click; unlike the ButterKnife listeners nearby, it does no
 * debouncing.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

class PreviewDressUpCloseListener implements View.OnClickListener {
    final PreviewDressUpActivity activity;

    PreviewDressUpCloseListener(PreviewDressUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
