package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.OrderDetailNew;

/**
 * An order's detail page: the order, and the result of an action on it.
 */
public interface OrderDetailContract {

    interface View extends BaseView {
        void showOrderDetail(OrderDetailNew order);

        /** The action (OrderDetailPresenter.ACTION_*) went through. */
        void onActionDone(String action);
    }
}
