/*
 * Keyboard listener for the dynamic-details screen opened from video. When the keyboard hides, the
 * reply input is marked not shown and the time is stamped.
 */
package com.cybetra.yami.ui.community.activity;

import com.cybetra.yami.common.listener.ActivityListenerHelper;

class DynamicDetailsDataListener implements ActivityListenerHelper.KeyboardListener {
  final DynamicDetailsFromVideoActivity detailsActivity;

  DynamicDetailsDataListener(DynamicDetailsFromVideoActivity detailsActivity) {
      this.detailsActivity = detailsActivity;
  }

  @Override
  public void onKeyboardHide(int height) {
      this.detailsActivity.replyInputShown = false;
      // Current time in epoch milliseconds, kept on the activity for later comparison with clicks.
      this.detailsActivity.lastClickTime = System.currentTimeMillis();
  }

  @Override
  public void onKeyboardShow(int height) {}
}
