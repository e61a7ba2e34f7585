/*
 * Requests the customer-home data. requestCustomerHome forwards its argument to
 * onCustomerServiceError, which turns both that argument and the session's customer id into
 * non-null strings. It then sends queryCustomerHome with a fixed third argument of 1 and routes
 * the reply to CustomerServiceReplyCallback.
 */
package com.quatatec.plus.statistic.presenter;

import android.text.TextUtils;

import com.quatatec.plus.statistic.contract.CustomerServiceContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;

public class CustomerHomePresenter2 extends BasePresenter<CustomerServiceContract.CustomerServiceView> implements CustomerServiceContract.CustomerServiceCallback {
    @Override
    public void onCustomerServiceError(String customerServiceJsonObject) {
        // Stays empty when the session has no customer id, so null is never sent for it.
        String customerId = "";
        if (!TextUtils.isEmpty(UserSessionManager.getCustomerId())) {
            customerId = UserSessionManager.getCustomerId();
        }

        // A null or empty argument is sent as an empty string.
        if (TextUtils.isEmpty(customerServiceJsonObject)) {
            customerServiceJsonObject = "";
        }

        request(ApiClient.homeApi().queryCustomerHome(customerServiceJsonObject, customerId, 1),
                new CustomerServiceReplyCallback(this));
    }

    public void requestCustomerHome(String customerId) {
        onCustomerServiceError(customerId);
    }
}
