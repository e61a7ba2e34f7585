/*
 * Click listener for the exchange-gift dialog's close view. DebouncingOnClickListener drops rapid
 * repeat clicks, then doClick passes the clicked view to the fragment's shared onViewClicked
 * handler.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeGiftCloseClickListener extends DebouncingOnClickListener {
  final ExchangeGiftDialogFragment_ViewBinding binding;
  final ExchangeGiftDialogFragment fragment;

  ExchangeGiftCloseClickListener(ExchangeGiftDialogFragment_ViewBinding binding, ExchangeGiftDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
