/*
 * Click listener that dismisses the lucky-draw records dialog fragment it was built with.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.view.View;

class LuckyRecordCloseListener implements View.OnClickListener {
  final LuckyRecordDialogFragment fragment;

  LuckyRecordCloseListener(LuckyRecordDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.dismiss();
  }
}
