/*
 * Switches the activity's view pager to the activity's initial index when run.
 */
package com.cybetra.yami.ui.home.activity;

class FollowFansPageRunnable implements Runnable {
    final FollowFansActivity activity;

    FollowFansPageRunnable(FollowFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing if the pager field is null at the time the runnable runs.
        if (activity.mViewPager == null){
            return;
        }
        activity.mViewPager.setCurrentItem(activity.initialIndex);
    }
}
