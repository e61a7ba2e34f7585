/*
 * Sets the level screen's title background color when a tab is selected, and ignores unselect and
 * reselect events.
 */
package com.cybetra.yami.ui.user.activity;

import com.quatatec.plus.statistic.tab.TabChangeListener;
import com.cybetra.yami.R;

class LevelTabSelectListener implements TabChangeListener {

  final UserInfoLevelActivity activity;

  LevelTabSelectListener(com.cybetra.yami.ui.user.activity.UserInfoLevelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabUnselected(int i) {

  }

  @Override
  public void onTabReselected(int i) {

  }

  @Override
  public void onTabSelected(int i) {
    // Index 0 and index 1 each pick their own color resource; any other index leaves the title's
    // color as it was.
    if (i == 0) {
      activity.mTitle.setBackgroundColor(activity.getResources().getColor(R.color.color_FFD514));
    } else if (i == 1) {
      activity.mTitle.setBackgroundColor(activity.getResources().getColor(R.color.color_8861FF));
    }
  }
}
