/*
 * Chains a follow-up step after a preliminary request. Once that request succeeds,
 * BindPresenter.bindPhone runs with the phone and code stored at construction, so both must be set
 * when the callback is created.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.BindMvp;
import com.cybetra.yami.common.http.HttpCallback;

class BindPhoneCallback extends HttpCallback {
    final BindPresenter bindPresenter;
    final String code;
    final String phone;

    BindPhoneCallback(BindPresenter bindPresenter, String phone, String code) {
        this.bindPresenter = bindPresenter;
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected void onSuccess(Object data) {
        this.bindPresenter.bindPhone(this.phone, this.code);
    }

    @Override
    public void onLoadEnd() {
        this.bindPresenter.dismissLoading("", false);
    }

    /**
     * Errors go to the view's onError with both the text and the code, and the view is not
     * null-checked here.
     */
    @Override
    protected void onError(String msg, int errCode) {
        ((BindMvp.BindView) this.bindPresenter.view).onError(msg, errCode);
    }

    @Override
    protected void onLoadStart() {
        this.bindPresenter.showLoading();
    }
}
