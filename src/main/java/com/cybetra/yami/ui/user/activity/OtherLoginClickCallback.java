/*
 * Implements OneKeyLoginPresenter's close callback by sending only the code_login_oauth_click
 * tracking event on oauth_page, and it holds no state.
 */
package com.cybetra.yami.ui.user.activity;

import com.cybetra.yami.common.utils.TrackUtils;

/**
 * 一键登录 其他方式登录 点击数据上报
 */
final class OtherLoginClickCallback implements OneKeyLoginPresenter.LoginCloseCallback {

    @Override
    public void onLoginClose() {
        TrackUtils.trackEvent("code_login_oauth_click", "其他登录点击", "","oauth_page");
    }
}
