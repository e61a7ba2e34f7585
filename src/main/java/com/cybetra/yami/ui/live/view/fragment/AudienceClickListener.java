/*
 * Forwards every click on the view it is attached to straight to the audience fragment's
 * onAudienceClick handler.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

class AudienceClickListener implements View.OnClickListener {
    final AudienceFragment fragment;

    AudienceClickListener(AudienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onAudienceClick();
    }
}
