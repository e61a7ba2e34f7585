/*
 * Requests the given customer's profile and passes it to the view on success; failures take the
 * base observer's handling, since no error hook is overridden.
 */
package com.cybetra.yami.module.user.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.module.user.contract.ExchangeContract;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;

/**
 * Loads the user's own profile for the exchange screen, which picks the exchange from it.
 */
public class ExchangePresenter extends BasePresenter<ExchangeContract.ExchangeView> {

    public void getCustomerHome(String customerId) {
        // The same id fills both of the first two arguments, with 1 passed as is.
        subscribe(ApiClient.getUserService().queryCustomerHome(customerId, customerId, 1), new BaseHttpObserver<CustomerHomeBean>() {
            @Override
            protected void onSuccess(CustomerHomeBean bean) {
                // The view may be detached by the time the reply arrives.
                if (view != null) {
                    view.onCustomerHomeLoaded(bean);
                }
            }
        });
    }
}
