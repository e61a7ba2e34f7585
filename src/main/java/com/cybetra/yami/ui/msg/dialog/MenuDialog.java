/*
 * Shows a three-item list dialog and hands the tapped position to the listener: position 0 calls
 * onCopy, position 1 calls onResend, and any other position calls onDelete.
 */
package com.cybetra.yami.ui.msg.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The long-press menu of a message: copy, send again, delete.
 */
public class MenuDialog {

    public interface OnMenuItemClickListener {
        void onDelete();

        void onResend();

        void onCopy();
    }

    public static void show(Context context, OnMenuItemClickListener listener) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"复制", "重新发送", "删除"}, (dialog, which) -> {
                    if (which == 0) {
                        listener.onCopy();
                    } else if (which == 1) {
                        listener.onResend();
                    } else {
                        // Reached for position 2, the third item, since the list has only three
                        // entries.
                        listener.onDelete();
                    }
                })
                .show();
    }
}
