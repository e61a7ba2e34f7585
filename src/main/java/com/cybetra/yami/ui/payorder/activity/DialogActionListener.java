/*
 * Click handler that dismisses its dialog first and then passes the text given at construction to
 * the presenter's confirmAction, so each instance carries its own action text.
 */
package com.cybetra.yami.ui.payorder.activity;

import android.app.Dialog;
import android.view.View;

class DialogActionListener implements View.OnClickListener {

    final OrderDetailNewActivity activity;
    final Dialog dialog;
    final String text;

    DialogActionListener(OrderDetailNewActivity activity, Dialog dialog, String text) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.mPresenter.confirmAction(text);
    }
}
