/*
 * Shows or hides the activity's lineMore view in response to state changes from the statistic
 * library's state listener.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import com.quatatec.plus.statistic.state.StateChangeListener;

class DynamicDetailsVisibilityListener implements StateChangeListener {
  final DynamicDetailsFromVideoActivity detailsActivity;

  DynamicDetailsVisibilityListener(DynamicDetailsFromVideoActivity detailsActivity) {
      this.detailsActivity = detailsActivity;
  }

  @Override
  public void onStateChanged(int state) {
      // Only state 0 makes the line visible. Any other value, for example 1, sets it to GONE and
      // removes it from layout.
      if (state == 0) {
          this.detailsActivity.lineMore.setVisibility(View.VISIBLE);
      } else {
          this.detailsActivity.lineMore.setVisibility(View.GONE);
      }
  }
}
