/*
 * Handles the phone-binding response for BindPresenter: showLoading runs before the request,
 * dismissLoading runs after it, onPhoneBound runs on success and the error text is toasted on
 * error.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.BindMvp;
import com.quatatec.plus.statistic.utils.ToastUtils;
import com.cybetra.yami.common.http.HttpCallback;

class BindCallback extends HttpCallback {
    final BindPresenter bindPresenter;

    BindCallback(BindPresenter bindPresenter2) {
        this.bindPresenter = bindPresenter2;
    }

    @Override
    protected void onSuccess(Object data) {
        // Success reaches the view only when it is non-null, while onError never touches the view.
        if (this.bindPresenter.view != null) {
            ((BindMvp.BindView) this.bindPresenter.view).onPhoneBound();
        }
    }

    @Override
    public void onLoadEnd() {
        this.bindPresenter.dismissLoading("", false);
    }

    @Override
    protected void onError(String msg, int code) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onLoadStart() {
        this.bindPresenter.showLoading();
    }
}
