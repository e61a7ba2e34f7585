/*
 * Click listener for the result dialog's close icon. It dismisses the LuckyResultDialogFragment it
 * holds.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.view.View;

class LuckyResultCloseIconListener implements View.OnClickListener {
  final LuckyResultDialogFragment fragment;

  LuckyResultCloseIconListener(LuckyResultDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.dismiss();
  }
}
