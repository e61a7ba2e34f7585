package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.payorder.bean.ReceiverOrderBean;

/**
 * Handles the result of startOrder. Success gives the view an empty tip, and every other outcome
 * is ignored.
 */
class OrderActionCallback extends BaseHttpObserver<ReceiverOrderBean> {
    final OrderPresenter presenter;

    OrderActionCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(ReceiverOrderBean orderResult) {
        presenter.view.showOrderTip("");
    }

    @Override
    protected void onErrorMessage(String msg) {
    }

    @Override
    protected void onEmpty() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onFailure(String msg, int code) {

    }
}
