/*
 * Click handler that dismisses an AlertDialog and then reports through the separate CancelCallback
 * type. A null callback is allowed and turns the click into a plain dismiss.
 */
package com.cybetra.yami.common.utils;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissCancelCallListener implements View.OnClickListener {

    final AlertDialog dialog;

    final DialogUtils.CancelCallback callback;

    DialogDismissCancelCallListener(AlertDialog alertDialog, DialogUtils.CancelCallback callback) {
        this.dialog = alertDialog;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        DialogUtils.CancelCallback callback = this.callback;
        if (callback != null) {
            callback.onCancel();
        }
    }
}
