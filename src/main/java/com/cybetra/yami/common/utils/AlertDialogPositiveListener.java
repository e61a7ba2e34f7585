package com.cybetra.yami.common.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click handler with the same steps as the confirm listener: dismiss the AlertDialog first, then
 * call onConfirm on a callback that must be non-null.
 */
final class AlertDialogPositiveListener implements View.OnClickListener {

    final AlertDialog dialog;

    final DialogUtils.DialogCallback callback;

    AlertDialogPositiveListener(AlertDialog alertDialog, DialogUtils.DialogCallback callback) {
        this.dialog = alertDialog;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        this.callback.onConfirm();
    }
}
