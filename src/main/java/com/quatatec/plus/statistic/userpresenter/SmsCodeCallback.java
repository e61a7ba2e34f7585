/*
 * Reports an SMS code request to LoginPresenter's view: the string from the response goes to
 * onSmsCodeSent, and errors become a toast. Loading is shown on start and closed on end with the
 * no-argument dismissLoading.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.LoginMvp;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.HttpCallback;

class SmsCodeCallback extends HttpCallback<String> {
    final LoginPresenter loginPresenter;

    SmsCodeCallback(LoginPresenter loginPresenter2) {
        this.loginPresenter = loginPresenter2;
    }

    @Override
    protected void onSuccess(String str) {
        ((LoginMvp.LoginView) this.loginPresenter.view).onSmsCodeSent(str);
    }

    @Override
    protected void onError(String msg, int code) {
        // Code -4 shows a fixed message in place of msg; every other code shows msg as given.
        if (code == -4) {
            ToastHelper.show("当前网络不可用,请检查网络设置");
        } else {
            ToastHelper.show(msg);
        }
    }

    @Override
    protected void onLoadStart() {
        this.loginPresenter.showLoading();
    }

    @Override
    public void onLoadEnd() {
        this.loginPresenter.dismissLoading();
    }
}
