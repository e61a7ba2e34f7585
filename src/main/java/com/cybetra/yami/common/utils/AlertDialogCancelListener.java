/*
 * Click handler that closes the given AlertDialog and then calls the callback's onCancel, so
 * callback code runs with the dialog already dismissed. The callback must be non-null, because it
 * is called without a check.
 */
package com.cybetra.yami.common.utils;

import android.app.AlertDialog;
import android.view.View;

final class AlertDialogCancelListener implements View.OnClickListener {

    final AlertDialog dialog;

    final DialogUtils.DialogCallback callback;

    AlertDialogCancelListener(AlertDialog alertDialog, DialogUtils.DialogCallback callback) {
        this.dialog = alertDialog;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        this.callback.onCancel();
    }
}
