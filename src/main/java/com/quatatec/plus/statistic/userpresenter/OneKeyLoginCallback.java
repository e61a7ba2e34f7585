/*
 * Handles the reply to the one-key login that OneKeyLoginPresenter.startOneKeyLogin sends. A
 * returned user goes to the view's register or login success handler, chosen by its
 * loginOrRegister value. A failure is tracked as a register or login failure and then either opens
 * registration or is reported to the view. Loading is dismissed through the presenter when the
 * load ends.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.text.TextUtils;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.CallLogUtils;
import com.cybetra.yami.common.utils.CheckUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.bean.User;

import org.json.JSONException;
import org.json.JSONObject;

class OneKeyLoginCallback extends BaseHttpObserver<User> {
    final String openId;
    final String sourcePage;
    final OneKeyLoginPresenter presenter;

    OneKeyLoginCallback(OneKeyLoginPresenter presenter, String openId, String sourcePage) {
        this.presenter = presenter;
        this.openId = openId;
        this.sourcePage = sourcePage;
    }

    @Override
    public void onLoadEnd() {
        this.presenter.dismissLoading("", false);
    }

    @Override
    protected void onLoadSuccess(User user) {
        // When simuCheck is set, success reaches the view only if CheckUtils does not flag the
        // device as an emulator; otherwise nothing happens. Values other than REGISTER and LOGIN
        // are ignored in both branches.
        if (user.simuCheck) {
            if (!CheckUtils.isEmulator(this.presenter.context)) {
                if ("REGISTER".equals(user.loginOrRegister)) {
                    this.presenter.view.onRegisterSuccess(user, true, "thirdparty_onekey_register");
                } else if ("LOGIN".equals(user.loginOrRegister)) {
                    this.presenter.view.onLoginSuccess(user, true, "thirdparty_onekey_login");
                }
            }
        } else if ("REGISTER".equals(user.loginOrRegister)) {
            this.presenter.view.onRegisterSuccess(user, true, "thirdparty_onekey_register");
        } else if ("LOGIN".equals(user.loginOrRegister)) {
            this.presenter.view.onLoginSuccess(user, true, "thirdparty_onekey_login");
        }

    }

    @Override
    protected void onError(String message, int code) {
        if (this.presenter.view != null) {
            JSONObject properties = new JSONObject();

            try {
                // An empty openId gives account_type "2" and any other value gives "3"; a
                // JSONException is swallowed and the event is still tracked.
                properties.put("account_type", TextUtils.isEmpty(this.openId) ? "2" : "3");
            } catch (JSONException e) {
            }

            // loginType 0 is tracked as a register failure, and any other value as a login
            // failure.
            if (this.presenter.loginType == 0) {
                TrackUtils.trackEvent("register_failed", "注册失败", "", "oauth_page", properties);
            } else {
                TrackUtils.trackEvent("login_failed", "登录失败", "", "oauth_page", properties);
            }

            // Code 5100 opens registration with the presenter's lastTel instead of reporting a
            // failure; an error log is uploaded only for other codes that carry a non-empty
            // message.
            if (code == 5100) {
                this.presenter.view.toRegister(this.presenter.lastTel, "thirdparty_onekey_register");
            } else {
                this.presenter.view.onLoginFailed(message, code);
                if (!TextUtils.isEmpty(message)) {
                    CallLogUtils.uploadErrorLog(this.presenter.context, "quick_login_or_register", message, "", this.sourcePage);
                }
            }

        }
    }

    @Override
    protected void onLoadStart() {
        if (this.presenter.view != null) {
            this.presenter.view.onLoginStart();
            this.presenter.view.showLoginLoading();
        }
    }
}
