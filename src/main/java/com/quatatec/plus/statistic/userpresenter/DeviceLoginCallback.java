/*
 * Drives OneKeyLoginPresenter's view through a device login. Loading shows for the request's span.
 * Success chooses register or login by the user's loginOrRegister, and the stored source is passed
 * unchanged. Error 5100 goes to registration instead.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.User;

/** The one-key login or registration with the device facts. */
class DeviceLoginCallback extends BaseHttpObserver<User> {
    final OneKeyLoginPresenter presenter;
    final String source;

    DeviceLoginCallback(OneKeyLoginPresenter presenter, String source) {
        this.presenter = presenter;
        this.source = source;
    }

    @Override
    protected void onLoadStart() {
        if (presenter.view != null) {
            presenter.view.showLoginLoading();
        }
    }

    @Override
    protected void onLoadEnd() {
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }

    @Override
    protected void onSuccess(User user) {
        if (presenter.view == null) {
            return;
        }
        // Only the exact value "REGISTER" counts as a registration; anything else, null included,
        // is treated as a login.
        if ("REGISTER".equals(user.loginOrRegister)) {
            presenter.view.onRegisterSuccess(user, true, source);
        } else {
            presenter.view.onLoginSuccess(user, true, source);
        }
    }

    /** 5100: the captcha comes first; other errors are shown. */
    @Override
    protected void onError(String msg, int code) {
        if (presenter.view == null) {
            return;
        }
        // Sends the presenter's lastTel with a fixed source label to the registration screen
        // instead of showing the error.
        if (code == 5100) {
            presenter.view.toRegister(presenter.lastTel, "thirdparty_onekey_register");
        } else {
            presenter.view.onLoginFailed(msg, code);
        }
    }
}
