/*
 * Debounced ButterKnife listener that passes confirm clicks on the captured picture to
 * ShowCameraPictureActivity.onViewClicked, which decides the action from the clicked view.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowCameraPictureConfirmClickListener extends DebouncingOnClickListener {
  final ShowCameraPictureActivity_ViewBinding binding;

  final ShowCameraPictureActivity target;

  ShowCameraPictureConfirmClickListener(ShowCameraPictureActivity_ViewBinding binding,ShowCameraPictureActivity target) {
      this.binding = binding;
      this.target = target;
  }

  @Override
  public void doClick(View view) {
      this.target.onViewClicked(view);
  }
}
