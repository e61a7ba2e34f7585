/*
 * Passes debounced confirm clicks on the recorded video to ShowCameraVideoActivity.onViewClicked,
 * handing over the view so the activity can tell controls apart.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowCameraVideoConfirmClickListener extends DebouncingOnClickListener {
  final ShowCameraVideoActivity_ViewBinding binding;

  final ShowCameraVideoActivity target;

  ShowCameraVideoConfirmClickListener(ShowCameraVideoActivity_ViewBinding binding,ShowCameraVideoActivity target) {
      this.binding = binding;
      this.target = target;
  }

  @Override
  public void doClick(View view) {
      this.target.onViewClicked(view);
  }
}
