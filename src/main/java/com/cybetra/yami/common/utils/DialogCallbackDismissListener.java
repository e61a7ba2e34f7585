/*
 * Click handler that calls onCancel and disposes the shared static
 * DialogUtils.countdownDisposable, then dismisses the dialog. Both the callback and that
 * disposable must be non-null when the click arrives.
 */
package com.cybetra.yami.common.utils;

import android.app.AlertDialog;
import android.view.View;

final class DialogCallbackDismissListener implements View.OnClickListener {

    final DialogUtils.DialogCallback callback;

    final AlertDialog dialog;

    DialogCallbackDismissListener(DialogUtils.DialogCallback callback, AlertDialog alertDialog) {
        this.callback = callback;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.callback.onCancel();
        DialogUtils.countdownDisposable.dispose();
        this.dialog.dismiss();
    }
}
