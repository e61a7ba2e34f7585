/*
 * Pairs an error callback with a view for customer service data, which uses the same
 * CustomerHomeBean type as the customer home contract.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;

public interface CustomerServiceContract {

    interface CustomerServiceCallback {

        void onCustomerServiceError(String err);
    }

    interface CustomerServiceView extends BaseView {

        void showCustomerService(CustomerHomeBean customerHomeBean);
    }


}
