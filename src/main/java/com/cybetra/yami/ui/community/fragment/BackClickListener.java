/*
 * Forwards a tap on the back icon to SelectPictureFragment.onViewClicked, whose img_back case
 * finishes the host activity; the debouncing base drops rapid repeat taps.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final SelectPictureFragment_ViewBinding binding;

  final SelectPictureFragment fragment;

  BackClickListener(SelectPictureFragment_ViewBinding binding, SelectPictureFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
