/*
 * Stores a customer-center reply in UserSessionManager, first as the center data and then to
 * refresh the user record from it. The failure handler is empty, so a failed request changes
 * nothing here.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;

class CustomerCenterCallback extends BaseHttpObserver<CustomerCenterBean> {
    final HomePresenter2 presenter;

    CustomerCenterCallback(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CustomerCenterBean result) {
        // Order matters as written: the center data is stored before the user record is refreshed
        // from the same reply.
        UserSessionManager.setCustomerCenter(result);
        UserSessionManager.updateUserFromCenter(result);
    }

    @Override
    protected void onFinish() {
    }

    @Override
    protected void onFailure(String message) {
    }

    @Override
    public void onRequestEnd() {
    }
}
