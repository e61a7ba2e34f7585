/*
 * Opens the order detail screen for a tapped message order. A bundle carries the order's id and an
 * order type chosen from the order's customer flag.
 */
package com.cybetra.yami.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.cybetra.yami.ui.home.adapter.MsgOrderAdapter.MsgOrderDetailCallback;
import com.cybetra.yami.ui.home.bean.MsgOrderBean;
import com.cybetra.yami.ui.payorder.activity.OrderDetailNewActivity;

class MsgOrderDetailListener implements MsgOrderDetailCallback {
    final MsgOrderActivity activity;

    MsgOrderDetailListener(MsgOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetailClick(MsgOrderBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_ID", bean.orderId);
        // TextUtils.equals accepts null. Flag C gives type 1; anything else, null included, gives
        // type 2.
        if (TextUtils.equals("C", bean.customerFlag)) {
            bundle.putString("ORDER_TYPE", "1");
        } else {
            bundle.putString("ORDER_TYPE", "2");
        }
        activity.openActivityWithBundle(OrderDetailNewActivity.class, bundle);
    }
}
