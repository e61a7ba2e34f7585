/*
 * Delivers the customer-home reply to the owning presenter's view on success and shows a failure
 * message as a toast; the start and finish hooks are overridden with empty bodies.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;

class CustomerServiceReplyCallback extends BaseHttpObserver<CustomerHomeBean> {
    final CustomerHomePresenter2 owner;
    CustomerServiceReplyCallback(CustomerHomePresenter2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onSuccess(CustomerHomeBean response) {
        owner.view.showCustomerService(response);
    }

    @Override
    protected void onFailure(String e) {
        // Only the message is shown; the view gets no failure call.
        ToastHelper.show(e);
    }

    @Override
    protected void onStart() {

    }

    @Override
    public void onFinish() {

    }
}
