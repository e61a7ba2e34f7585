/*
 * Keeps one process-wide queue of notice strings and shows them as AlertDialogs, one at a time.
 * showDialogs takes the head of the queue, and the dialog's button calls showDialogs again, so the
 * queue drains in order for as long as the context is alive.
 */
package com.cybetra.yami.ui.home.module.systemdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * Shows queued system notices one after another on the home page. The dictionary's popup switch
 * turns the notices on or off; a kick-out dismisses the one on screen.
 */
public class SystemDialogManager {
    private static final SystemDialogManager INSTANCE = new SystemDialogManager();

    private boolean popupEnabled = true;
    private final LinkedList<String> pending = new LinkedList<>();
    private AlertDialog dialog;

    public static SystemDialogManager getInstance() {
        return INSTANCE;
    }

    public void setPopupEnabled(boolean enabled) {
        popupEnabled = enabled;
    }

    public void enqueue(String notice) {
        pending.add(notice);
    }

    public void showDialogs(WeakReference<Context> contextRef) {
        Context context = contextRef.get();
        // Any of these stops the chain quietly and leaves the notices queued, so a later
        // showDialogs call picks them up. The isShowing check keeps two notices from stacking on
        // screen.
        if (!popupEnabled || pending.isEmpty() || context == null || (dialog != null && dialog.isShowing())) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setMessage(pending.removeFirst())
                .setPositiveButton("知道了", (d, which) -> {
                    d.dismiss();
                    showDialogs(contextRef);
                })
                .create();
        dialog.show();
    }

    /**
     * Only the visible dialog goes; queued notices stay for the next showDialogs call.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
