/*
 * Calls notifyDataSetChanged on the activity's adapter each time it runs, so a posted task can
 * refresh that adapter's views.
 */
package com.cybetra.yami.ui.user.activity;

class AdapterRefreshRunnable implements Runnable {
    final UserAuthCardImgActivity activity;

    AdapterRefreshRunnable(final UserAuthCardImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.adapter.notifyDataSetChanged();
    }
}
