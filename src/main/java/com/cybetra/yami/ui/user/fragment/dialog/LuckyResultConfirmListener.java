/*
 * Click listener for the result dialog's confirm view. It simply dismisses the
 * LuckyResultDialogFragment it was created with.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.view.View;

class LuckyResultConfirmListener implements View.OnClickListener {
  final LuckyResultDialogFragment fragment;

  LuckyResultConfirmListener(LuckyResultDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.dismiss();
  }
}
