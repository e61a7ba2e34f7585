/*
 * Forwards order actions from the message order list to the activity. One button updates the
 * order's status, another asks the presenter for an order action, and the secondary button shows a
 * message.
 */
package com.cybetra.yami.ui.home.activity;

import com.cybetra.yami.ui.home.adapter.MsgOrderAdapter.MsgOrderActionCallback;
import com.cybetra.yami.ui.home.bean.MsgOrderBean;

class MsgOrderActionListener implements MsgOrderActionCallback {
    final MsgOrderActivity activity;

    MsgOrderActionListener(MsgOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick(MsgOrderBean bean, int type) {
        // The type argument is not consulted; every action click sends the same status value.
        activity.presenter.updateOrderStatus(bean.orderId, "1");
    }

    @Override
    public void onSecondaryClick(MsgOrderBean bean) {
        activity.showMessage("");
    }

    @Override
    public void onPrimaryClick(MsgOrderBean bean) {
        activity.presenter.requestOrderAction(bean.orderId);
    }
}
