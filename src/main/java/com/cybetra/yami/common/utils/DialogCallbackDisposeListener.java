/*
 * Click handler that disposes the shared static DialogUtils.countdownDisposable first, then calls
 * onConfirm, then dismisses the dialog. Both the callback and that disposable must be non-null at
 * click time.
 */
package com.cybetra.yami.common.utils;

import android.app.AlertDialog;
import android.view.View;

final class DialogCallbackDisposeListener implements View.OnClickListener {

    final DialogUtils.DialogCallback callback;

    final AlertDialog dialog;

    DialogCallbackDisposeListener(DialogUtils.DialogCallback callback, AlertDialog alertDialog) {
        this.callback = callback;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DialogUtils.countdownDisposable.dispose();
        this.callback.onConfirm();
        this.dialog.dismiss();
    }
}
