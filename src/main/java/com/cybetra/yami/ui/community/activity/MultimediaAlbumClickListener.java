/*
 * ButterKnife listener that passes debounced album clicks to MultimediaActivity.onViewClicked,
 * which tells views apart by the view argument.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MultimediaAlbumClickListener extends DebouncingOnClickListener {
  final MultimediaActivity_ViewBinding binding;

  final MultimediaActivity target;

  MultimediaAlbumClickListener(MultimediaActivity_ViewBinding binding,MultimediaActivity target) {
      this.binding = binding;
      this.target = target;
  }

  @Override
  public void doClick(View view) {
      this.target.onViewClicked(view);
  }
}
