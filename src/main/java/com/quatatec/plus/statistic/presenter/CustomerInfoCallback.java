/*
 * Passes a non-null customer-center reply to the ChatPermissionManager singleton so chat
 * permissions update from it. A null reply and any failure have no effect here.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.chat.ChatPermissionManager;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;

class CustomerInfoCallback extends BaseHttpObserver<CustomerCenterBean> {
    final CustomerServicePresenter presenter;

    CustomerInfoCallback(CustomerServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CustomerCenterBean result) {
        // The null check keeps a body-less success from reaching updateFromCenter.
        if (result != null) {
            ChatPermissionManager.getInstance().updateFromCenter(result);
        }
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
