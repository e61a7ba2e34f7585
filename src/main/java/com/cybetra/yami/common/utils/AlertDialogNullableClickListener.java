/*
 * Button click handler that closes the given AlertDialog, then calls the callback's onConfirm only
 * when a callback was supplied, so a null callback just dismisses the dialog.
 */
package com.cybetra.yami.common.utils;

import android.app.AlertDialog;
import android.view.View;

final class AlertDialogNullableClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogUtils.DialogCallback callback;

    AlertDialogNullableClickListener(AlertDialog dialog, DialogUtils.DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.callback != null) {
            this.callback.onConfirm();
        }
    }
}
