/*
 * Click handler for any Dialog, not only AlertDialog: it dismisses the dialog, then calls
 * onConfirm if a callback was given, so passing null only closes the dialog.
 */
package com.cybetra.yami.common.utils;

import android.app.Dialog;
import android.view.View;

final class DialogNullableClickListener implements View.OnClickListener {
    final Dialog dialog;
    final DialogUtils.DialogCallback callback;

    DialogNullableClickListener(Dialog dialog, DialogUtils.DialogCallback callback) {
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
