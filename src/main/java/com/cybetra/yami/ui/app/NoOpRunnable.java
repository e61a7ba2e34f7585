/*
 * Runnable whose run method does nothing with the splash activity it keeps.
 */
package com.cybetra.yami.ui.app;

class NoOpRunnable implements Runnable {
  final SplashActivity activity;

  NoOpRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {}
}
