package com.quatatec.plus.statistic.privacydialog;

import android.app.Dialog;

/** The privacy dialog's decline button. */
public interface OnCancelListener {
    void onCancel(Dialog dialog);
}
