/*
 * Button click handler that closes the given AlertDialog and then calls the callback's onCancel.
 * The callback must be non-null, because no check guards the call.
 */
package com.cybetra.yami.common.utils;

import android.app.AlertDialog;
import android.view.View;

final class AlertDialogNegativeClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogUtils.DialogCallback callback;

    AlertDialogNegativeClickListener(AlertDialog dialog, DialogUtils.DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.callback.onCancel();
    }
}
