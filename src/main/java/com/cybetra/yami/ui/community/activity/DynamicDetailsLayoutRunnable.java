package com.cybetra.yami.ui.community.activity;

class DynamicDetailsLayoutRunnable implements Runnable {
  final DynamicDetailsFromVideoActivity detailsActivity;

  DynamicDetailsLayoutRunnable(DynamicDetailsFromVideoActivity detailsActivity) {
      this.detailsActivity = detailsActivity;
  }

  @Override
  public void run() {
      // Posted work can run after the activity closes, so views are left alone then.
      if (!this.detailsActivity.isFinishing() && !this.detailsActivity.isDestroyed()) {
          DynamicDetailsFromVideoActivity host = this.detailsActivity;
          // Pushes the input bar down by its own measured height, so 120 px moves it 120 px below.
          host.softInputMode = host.llInputView.getMeasuredHeight();
          host = this.detailsActivity;
          host.inputBaseY = host.softInputMode;
          host = this.detailsActivity;
          host.llInputView.setTranslationY(host.inputBaseY);
      }
  }
}
