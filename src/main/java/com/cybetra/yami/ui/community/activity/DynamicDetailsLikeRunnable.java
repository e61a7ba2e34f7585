/*
 * Runnable that swaps the animated heart view back to the static like icon on the dynamic-details
 * screen.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

class DynamicDetailsLikeRunnable implements Runnable {
  final DynamicDetailsFromVideoActivity detailsActivity;

  DynamicDetailsLikeRunnable(DynamicDetailsFromVideoActivity detailsActivity) {
      this.detailsActivity = detailsActivity;
  }

  @Override
  public void run() {
      this.detailsActivity.ivLike.setVisibility(View.VISIBLE);
      // GONE, not INVISIBLE, so the heart view no longer takes up layout space.
      this.detailsActivity.animHeartIv.setVisibility(View.GONE);
  }
}
