/*
 * Handles the result of an order status update from OrderPresenter. Success calls showOrderError
 * with an empty string, error messages are shown as toasts, and empty results and finish do
 * nothing.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.payorder.bean.ReceiverOrderBean;

class ReceiverOrderCallback extends BaseHttpObserver<ReceiverOrderBean> {
    final OrderPresenter presenter;

    ReceiverOrderCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(ReceiverOrderBean orderResult) {
        presenter.view.showOrderError("");
    }

    @Override
    protected void onErrorMessage(String msg) {
        ToastHelper.show(msg);
    }

    @Override
    protected void onEmpty() {

    }

    @Override
    public void onFinish() {

    }
}
