/*
 * Runnable that ends a headline display on the HomeModuleBannerAdapter. It hides contentLayout
 * when present, clears the scrolling flag, and, if a pending message is queued, shows the next one
 * with the flag true.
 */
package com.cybetra.yami.ui.home.adapter.ywhomeadapter;

import android.view.View;

class QueueDrainer implements Runnable {
    final HomeModuleBannerAdapter ywHomeModuleAdapter;

    QueueDrainer(HomeModuleBannerAdapter ywHomeModuleAdapter) {
        this.ywHomeModuleAdapter = ywHomeModuleAdapter;
    }

    public void run() {
        if (ywHomeModuleAdapter.contentLayout != null) {
            ywHomeModuleAdapter.contentLayout.setVisibility(View.GONE);
        }
        this.ywHomeModuleAdapter.scrolling = false;
        Object poll = this.ywHomeModuleAdapter.pendingMessages.poll();
        if (poll != null) {
            this.ywHomeModuleAdapter.showHeadline(poll, true);
        }
    }
}
