/*
 * Handles a verification-code request for BindPresenter. Success tracks get_code_success and tells
 * the view which phone the code went to. Error tracks get_code_failed, then calls onCodeFailed
 * with the stored type and onError with the message and code. Loading is shown on start and
 * dismissed on end.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.BindMvp;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.common.utils.TrackUtils;

class SendCodeCallback extends HttpCallback {
    final BindPresenter bindPresenter;
    final String phone;
    final String type;

    SendCodeCallback(BindPresenter bindPresenter, String phone, String type) {
        this.bindPresenter = bindPresenter;
        this.phone = phone;
        this.type = type;
    }

    @Override
    protected void onSuccess(Object data) {
        TrackUtils.track("get_code_success", "成功获取验证码", "", "user_bind_phone");
        ((BindMvp.BindView) this.bindPresenter.view).onCodeSent(this.phone);
    }

    @Override
    public void onLoadEnd() {
        this.bindPresenter.dismissLoading("", false);
    }

    @Override
    protected void onError(String msg, int code) {
        // The tracking event is sent before either view call, and onCodeFailed runs before
        // onError, so the view sees the code type first.
        TrackUtils.track("get_code_failed", "获取验证码失败", "", "user_bind_phone");
        ((BindMvp.BindView) this.bindPresenter.view).onCodeFailed(this.type);
        ((BindMvp.BindView) this.bindPresenter.view).onError(msg, code);
    }

    @Override
    protected void onLoadStart() {
        this.bindPresenter.showLoading();
    }
}
