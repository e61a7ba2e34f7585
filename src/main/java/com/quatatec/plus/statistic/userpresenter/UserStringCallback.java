/*
 * Passes a string result to the recharge view's showSendResult and toasts the text given to
 * onFailure. Both loading hooks are overridden to do nothing.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.RechargeMvp;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.HttpCallback;

class UserStringCallback extends HttpCallback {
    final RechargePresenter presenter;

    UserStringCallback(RechargePresenter rechargePresenter) {
        this.presenter = rechargePresenter;
    }

    @Override
    protected void onSuccess(Object data) {
        // data is cast to String, so any other non-null type throws ClassCastException here; null
        // reaches the view as is.
        sendResult((String) data);
    }

    protected void sendResult(String result) {
        ((RechargeMvp.RechargeView) this.presenter.view).showSendResult(result);
    }

    @Override
    protected void onFailure(String msg) {
        ToastHelper.show(msg);
    }

    @Override
    protected void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }
}
