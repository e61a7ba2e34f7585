/*
 * Hands a customer home response from CustomerHomePresenter's request to the view, and shows error
 * messages as toasts.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;

class CustomerHomeCallback extends BaseHttpObserver<CustomerHomeBean> {
    final CustomerHomePresenter presenter;

    CustomerHomeCallback(CustomerHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CustomerHomeBean customerHome) {
        // The bean goes to the view as received, with no null check here; empty results and finish
        // need no action.
        presenter.view.showCustomerHome(customerHome);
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
