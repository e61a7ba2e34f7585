/*
 * Rx consumer that carries on with the splash flow once the permission request completes.
 */
package com.cybetra.yami.ui.app;

import io.reactivex.functions.Consumer;

class SplashPermissionConsumer implements Consumer<Boolean> {
  final SplashActivity activity;

  SplashPermissionConsumer(SplashActivity activity) {
    this.activity = activity;
  }

  /**
   * The Boolean result is ignored. Device setup and login run first and the splash ad second,
   * whether or not permission was granted.
   */
  @Override
  public void accept(Boolean aBoolean) throws Exception {
    //权限初始化
    activity.initDeviceAndLogin();
    //开屏广告
    activity.startSplashAd();
  }
}
