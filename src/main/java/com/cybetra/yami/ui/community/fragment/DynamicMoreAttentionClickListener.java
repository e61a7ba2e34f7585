/*
 * Click listener for one action in the more dialog. ButterKnife's DebouncingOnClickListener
 * filters rapid repeat clicks, and each click that passes is handed with its view to the
 * fragment's onClickView.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicMoreAttentionClickListener
  extends DebouncingOnClickListener
{
  final DynamicMoreDialogFragment fragment;
  final DynamicMoreDialogFragment_ViewBinding binding;
  
  DynamicMoreAttentionClickListener(DynamicMoreDialogFragment_ViewBinding binding, DynamicMoreDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.onClickView(view);
  }
}
