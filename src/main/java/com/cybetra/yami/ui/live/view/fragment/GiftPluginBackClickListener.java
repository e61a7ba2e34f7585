/*
 * A back tap in the gift panel works in steps. An open count layout is hidden first. Otherwise a
 * running combo send is reset before the dialog is dismissed, and with no combo the dialog is
 * simply dismissed.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

class GiftPluginBackClickListener implements android.view.View.OnClickListener {
  final GiftPluginFragment fragment;

  GiftPluginBackClickListener(GiftPluginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.cllayout.getVisibility() == View.VISIBLE) {
      fragment.hideCountLayout();
    } else {
      //重置显示combo动画
      if (fragment.mCnpGiftSend.getVisibility() == View.VISIBLE) {
        fragment.resetComboSend();

        fragment.dismiss();
      } else {
        fragment.dismiss();
      }
    }
  }
}
