package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.BindMvp;
import com.cybetra.yami.common.http.HttpCallback;

class BindPhoneCallback extends HttpCallback {
    final BindPresenter bindPresenter;
    final String code;
    final String phone;

    BindPhoneCallback(BindPresenter bindPresenter2, String str, String str2) {
        this.bindPresenter = bindPresenter2;
        this.phone = str;
        this.code = str2;
    }

    @Override
    protected void onSuccess(Object obj) {
        // Success of this request starts the actual bind with the same phone and code; onError
        // only covers this first step.
        this.bindPresenter.bindPhone(this.phone, this.code);
    }

    @Override
    public void onLoadEnd() {
        this.bindPresenter.dismissLoading("", false);
    }

    @Override
    protected void onError(String str, int i) {
        ((BindMvp.BindView) this.bindPresenter.view).onError(str, i);
    }

    @Override
    protected void onLoadStart() {
        this.bindPresenter.showLoading();
    }
}
