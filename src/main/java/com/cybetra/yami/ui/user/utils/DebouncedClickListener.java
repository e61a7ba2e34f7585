package com.cybetra.yami.ui.user.utils;

import android.view.View;

/**
 * A click listener that drops a click coming within 500 ms of the one before.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private static final long INTERVAL = 500;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(v);
    }

    protected abstract void onDebouncedClick(View v);
}
