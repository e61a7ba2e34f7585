/*
 * Forwards every click on the attached view to the gift plugin fragment's onPluginClick handler.
 * Nothing from the clicked view is passed on.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

class GiftPluginClickListener implements View.OnClickListener {
    final GiftPluginFragment fragment;

    GiftPluginClickListener(GiftPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onPluginClick();
    }
}
