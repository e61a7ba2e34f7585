/*
 * Forwards a tap on the album row to SelectPictureFragment.onViewClicked; the debouncing base
 * class drops rapid repeat taps before doClick runs.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumClickListener extends DebouncingOnClickListener {
  final SelectPictureFragment_ViewBinding binding;

  final SelectPictureFragment fragment;

  AlbumClickListener(SelectPictureFragment_ViewBinding binding, SelectPictureFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
