/*
 * Passes a fetched page of message orders to the view. Failures, error messages and empty results
 * do nothing, so the view hears only of successful loads.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.MsgOrderBean;

import java.util.List;

class MsgOrderCallback extends BaseHttpObserver<List<MsgOrderBean>> {
    final OrderPresenter presenter;

    MsgOrderCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(List<MsgOrderBean> list) {
        presenter.view.showMsgOrders(list);
    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onEmpty() {

    }

    @Override
    protected void onErrorMessage(String msg) {

    }


    @Override
    protected void onFailure(String msg, int code) {

    }
}
