package com.cybetra.yami.ui.payorder.fragment;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.cybetra.yami.R;

/**
 * Asks before an order is finished with a refund; only the confirm button goes on.
 */
public class FinishWithRefundDialog extends AlertDialog {

    public interface OnRefundListener {
        void onRefund();
    }

    public FinishWithRefundDialog(Context context, OnRefundListener listener) {
        super(context);
        setMessage(context.getString(R.string.order_refund_confirm));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.order_cancel), (dialog, which) -> dismiss());
        setButton(BUTTON_POSITIVE, context.getString(R.string.order_confirm), (dialog, which) -> listener.onRefund());
    }
}
