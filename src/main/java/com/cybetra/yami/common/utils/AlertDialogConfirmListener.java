package com.cybetra.yami.common.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click handler that dismisses the given AlertDialog and then calls the callback's onConfirm. It
 * dismisses before the callback runs, and the callback must be non-null because it is not checked.
 */
final class AlertDialogConfirmListener implements View.OnClickListener {

    final AlertDialog dialog;

    final DialogUtils.DialogCallback callback;

    AlertDialogConfirmListener(AlertDialog alertDialog, DialogUtils.DialogCallback callback) {
        this.dialog = alertDialog;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        this.callback.onConfirm();
    }
}
