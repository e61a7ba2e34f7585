/*
 * Runnable posted with a delay that sets a layout to GONE; a null layout makes it do nothing.
 */
package com.cybetra.yami.ui.live.utils;

import android.view.View;
import android.widget.RelativeLayout;

final class HideLayoutRunnable implements Runnable {
    final RelativeLayout layout;

    HideLayoutRunnable(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }
}
