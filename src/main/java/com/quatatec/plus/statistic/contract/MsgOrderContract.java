/*
 * Pairs a view for message orders, errors and tips with a callback for accepted, rejected or
 * failed orders.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.MsgOrderBean;

import java.util.List;

public interface MsgOrderContract {


    interface MsgOrderView extends BaseView {

        void showMsgOrders(List<MsgOrderBean> list);

        void showOrderError(String msg);

        void showOrderTip(String msg);
    }


    interface MsgOrderCallback {

        /**
         * Accept and reject both name the order by a user id and an order id.
         */
        void onOrderAccepted(String uid, String orderId);

        void onOrderFailed(String err);

        void onOrderRejected(String uid, String orderId);
    }
}
