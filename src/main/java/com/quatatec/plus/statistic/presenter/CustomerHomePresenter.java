/*
 * Requests a customer's home page and checks whether an id belongs to the logged-in user.
 * requestCustomerHome goes through onCustomerHomeError, which sends the query, and
 * CustomerHomeCallback passes the result to the view.
 */
package com.quatatec.plus.statistic.presenter;

import android.text.TextUtils;

import com.quatatec.plus.statistic.contract.CustomerHomeContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;

public class CustomerHomePresenter extends BasePresenter<CustomerHomeContract.CustomerHomeView> implements CustomerHomeContract.CustomerHomeCallback {

    public static boolean isCurrentCustomer(String customerId){
        // TextUtils.equals is null-safe, so two null ids count as equal.
        boolean isCurrent = TextUtils.equals(customerId, UserSessionManager.getCustomerId());
        return isCurrent;
    }


    @Override
    public void onCustomerHomeError(String customerId) {
        // With no logged-in id, the login id is sent as an empty string. A null or empty
        // customerId is also sent as "".
        String loginId = "";
        if (!TextUtils.isEmpty(UserSessionManager.getCustomerId()))
            loginId =UserSessionManager.getCustomerId();
        if (TextUtils.isEmpty(customerId))
            customerId = "";
        subscribe(ApiClient.getUserService().queryCustomerHome(customerId, loginId, 1), new CustomerHomeCallback(this));
    }

    public static boolean isSelf(String customerId) {
        return isCurrentCustomer(customerId);
    }

    public void requestCustomerHome(String customerId) {
        onCustomerHomeError(customerId);
    }
}
