/*
 * Runnable that places the input bar of the dynamic-details screen once it has been measured. It
 * stores the bar's height and shifts the bar down by that amount.
 */
package com.cybetra.yami.ui.community.activity;

class DynamicDetailsLayoutRunnable implements Runnable {
  final DynamicDetailsFromVideoActivity detailsActivity;

  DynamicDetailsLayoutRunnable(DynamicDetailsFromVideoActivity detailsActivity) {
      this.detailsActivity = detailsActivity;
  }

  @Override
  public void run() {
      // The runnable may run after the screen has closed, so it does nothing once the activity is
      // finishing or destroyed.
      if (!this.detailsActivity.isFinishing() && !this.detailsActivity.isDestroyed()) {
          // Needs a completed measure pass; before layout the measured height is 0 and the bar
          // would not move.
          this.detailsActivity.softInputMode = this.detailsActivity.llInputView.getMeasuredHeight();
          this.detailsActivity.inputBaseY = this.detailsActivity.softInputMode;
          // Translating by its own height moves the bar down by its full height. For example, a
          // 120 px bar sits 120 px below its laid-out position.
          this.detailsActivity.llInputView.setTranslationY(this.detailsActivity.inputBaseY);
      }
  }
}
