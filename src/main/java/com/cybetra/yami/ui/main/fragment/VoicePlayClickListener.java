/*
 * Opens the voice fragment's filter popup on every tap, whichever view was clicked.
 */
package com.cybetra.yami.ui.main.fragment;

import android.view.View;

class VoicePlayClickListener implements View.OnClickListener {
    final VoicePlayFragment fragment;

    VoicePlayClickListener(VoicePlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showFilterPopup();
    }
}
