/*
 * Positions the sliding tab strip at the activity's initial tab, then clears that tab.
 */
package com.cybetra.yami.ui.home.activity;

class ScrollOffsetRunnable implements Runnable {
    final VoicerCategoryActivity activity;

    ScrollOffsetRunnable(VoicerCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Parsing the length as a float avoids integer division: tab 2 of 4 gives 0.5 rather than
        // 0.
        float offset = activity.initialTab / Float.parseFloat(activity.tabTitles.length + "");
        activity.slidingTagLayout.onPageScrolled(activity.initialTab, offset, 0);
        activity.initialTab = -1;
    }
}
