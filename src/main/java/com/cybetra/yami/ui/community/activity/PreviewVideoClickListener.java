/*
 * ButterKnife click listener that passes a debounced click to PreviewVideoActivity.onViewClicked,
 * handing over the clicked view so the activity can tell controls apart.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewVideoClickListener extends DebouncingOnClickListener {
  final PreviewVideoActivity_ViewBinding binding;

  final PreviewVideoActivity target;

  PreviewVideoClickListener(PreviewVideoActivity_ViewBinding binding,PreviewVideoActivity target) {
      this.binding = binding;
      this.target = target;
  }

  @Override
  public void doClick(View view) {
      this.target.onViewClicked(view);
  }
}
