package com.quatatec.plus.statistic.privacydialog;

import android.app.Dialog;

/** The privacy dialog's accept button. */
public interface OnConfirmListener {
    void onConfirm(Dialog dialog);
}
