package com.cybetra.yami.ui.msg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click handler of the download button: saves the picture on screen.
 */
class PreviewDownloadClickListener extends DebouncingOnClickListener {
  final PreviewImageActivity_ViewBinding binding;
  final PreviewImageActivity target;

  PreviewDownloadClickListener(PreviewImageActivity_ViewBinding binding, PreviewImageActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override // butterknife.internal.DebouncingOnClickListener
  public void doClick(View view) {
    this.target.download();
  }
}
