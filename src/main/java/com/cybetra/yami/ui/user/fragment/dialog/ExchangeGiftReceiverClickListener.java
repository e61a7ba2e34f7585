package com.cybetra.yami.ui.user.fragment.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Like ExchangeGiftCloseClickListener, this passes the clicked view to onViewClicked so one handler serves
 * several views.
 */
class ExchangeGiftReceiverClickListener extends DebouncingOnClickListener {
  final ExchangeGiftDialogFragment_ViewBinding binding;
  final ExchangeGiftDialogFragment fragment;

  ExchangeGiftReceiverClickListener(ExchangeGiftDialogFragment_ViewBinding binding, ExchangeGiftDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
