/*
 * Shows a loaded customer home in the room view, then tells RoomPresenter which customer it was
 * for. Error messages are shown as toasts.
 */
package com.quatatec.plus.statistic.presenter;

import android.util.Log;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;

class CustomerHomeFollowCallback extends BaseHttpObserver<CustomerHomeBean> {
    final RoomPresenter presenter;
    final String customerId;

    CustomerHomeFollowCallback(RoomPresenter presenter, String targetId) {
        this.presenter = presenter;
        // Keeps the id from request time, because onSuccess reports it back to the presenter.
        this.customerId = targetId;
    }

    @Override
    protected void onSuccess(CustomerHomeBean body) {
        Log.i("test", "success");
        // The view already has the bean by the time onCustomerHomeLoaded runs.
        presenter.view.showCustomerHome(body);
        presenter.onCustomerHomeLoaded(customerId);
    }

    @Override
    protected void onErrorMessage(String msg) {
        ToastHelper.show(msg);
    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onEmpty() {

    }
}
