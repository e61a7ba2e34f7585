/*
 * Implements the three index callbacks of b for ExchangeGiftReceiverListDialog. Each of a, b and c
 * ignores its index and returns at once.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import com.quatatec.plus.statistic.jd.b;

class ExchangeGiftReceiverListener implements b {
  final ExchangeGiftReceiverListDialog dialog;

  ExchangeGiftReceiverListener(ExchangeGiftReceiverListDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void a(int index) {
  }

  @Override
  public void b(int index) {
  }

  @Override
  public void c(int index) {
  }
}
