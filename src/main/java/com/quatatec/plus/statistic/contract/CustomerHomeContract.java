/*
 * Pairs an error callback carrying a message with a view that shows one CustomerHomeBean.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;

public interface CustomerHomeContract {

    interface CustomerHomeCallback {

        void onCustomerHomeError(String err);
    }

    interface CustomerHomeView extends BaseView {

        void showCustomerHome(CustomerHomeBean customerHomeBean);
    }

}
