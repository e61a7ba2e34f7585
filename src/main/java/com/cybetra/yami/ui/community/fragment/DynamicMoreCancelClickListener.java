/*
 * Debounced click listener for the dialog's cancel action; each click that passes ButterKnife's
 * filter is forwarded with its view to the fragment's onClickView.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicMoreCancelClickListener
  extends DebouncingOnClickListener
{
  final DynamicMoreDialogFragment fragment;
  final DynamicMoreDialogFragment_ViewBinding binding;
  
  DynamicMoreCancelClickListener(DynamicMoreDialogFragment_ViewBinding binding, DynamicMoreDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.onClickView(view);
  }
}
