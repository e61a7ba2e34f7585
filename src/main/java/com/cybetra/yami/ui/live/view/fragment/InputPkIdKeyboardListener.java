/*
 * Reports keyboard changes for the PK id dialog once in each direction. The first show posts
 * SHOW_KEY_BORD_EVENT with 1. The first hide posts it with 2 and dismisses the dialog if it still
 * has one.
 */
package com.cybetra.yami.ui.live.view.fragment;

import com.quatatec.plus.statistic.util.EventPoster;
import com.cybetra.yami.common.listener.ActivityListenerHelper;

class InputPkIdKeyboardListener implements ActivityListenerHelper.KeyboardListener {
    final InputPkIdDialogFragment fragment;

    InputPkIdKeyboardListener(InputPkIdDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardHidden(int height) {
        // The flags latch once set, so later hide or show callbacks post nothing.
        if (!this.fragment.keyboardHidden) {
            this.fragment.keyboardHidden = true;
            EventPoster.post("SHOW_KEY_BORD_EVENT", 2);
            // The dialog is checked first so dismiss is not called once it is gone.
            if (this.fragment.getDialog() != null)
                this.fragment.dismiss();
        }
    }

    @Override
    public void onKeyboardShown(int height) {
        if (!this.fragment.keyboardShown) {
            this.fragment.keyboardShown = true;
            EventPoster.post("SHOW_KEY_BORD_EVENT", 1);
        }
    }
}
