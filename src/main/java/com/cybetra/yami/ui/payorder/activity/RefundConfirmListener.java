/*
 * Forwards a confirmed refund from FinishWithRefundDialog to the presenter's
 * finishOrderWithRefund, using the orderId of the order detail captured when this listener was
 * built.
 */
package com.cybetra.yami.ui.payorder.activity;

import com.cybetra.yami.ui.payorder.fragment.FinishWithRefundDialog;
import com.cybetra.yami.ui.user.bean.OrderDetailNew;

class RefundConfirmListener implements FinishWithRefundDialog.OnRefundListener {

    final OrderDetailNewActivity activity;
    final OrderDetailNew order;

    RefundConfirmListener(OrderDetailNewActivity activity, OrderDetailNew orderDetailNew) {
        this.activity = activity;
        this.order = orderDetailNew;
    }

    @Override
    public void onRefund() {
        activity.mPresenter.finishOrderWithRefund(order.orderId);
    }
}
