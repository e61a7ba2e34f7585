/*
 * Click handler for any Dialog that dismisses it and then calls onCancel. The callback may be
 * null, in which case the click only closes the dialog.
 */
package com.cybetra.yami.common.utils;

import android.app.Dialog;
import android.view.View;

final class DialogDismissCallbackListener implements View.OnClickListener {

    final Dialog dialog;

    final DialogUtils.DialogCallback callback;

    DialogDismissCallbackListener(Dialog dialog, DialogUtils.DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        // The field is copied to a local so the null check and the call use the same reference.
        DialogUtils.DialogCallback callback = this.callback;
        if (callback != null) {
            callback.onCancel();
        }
    }
}
