/*
 * Debounced listener for the exchange-gift dialog's submit view. After quick repeat clicks are
 * filtered out, doClick forwards the clicked view to the same onViewClicked method the fragment
 * uses for its other views.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeGiftSubmitClickListener extends DebouncingOnClickListener {
  final ExchangeGiftDialogFragment_ViewBinding binding;
  final ExchangeGiftDialogFragment fragment;

  ExchangeGiftSubmitClickListener(ExchangeGiftDialogFragment_ViewBinding binding, ExchangeGiftDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
