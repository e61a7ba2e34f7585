/*
 * Back button handler that finishes the FollowFansActivity it holds when tapped.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

class FollowFansBackListener implements View.OnClickListener {
    final FollowFansActivity activity;

    FollowFansBackListener(FollowFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
