/*
 * Keeps at most one static spinner dialog: show first dismisses any earlier one, then builds a new
 * dialog that a touch outside can't cancel, unless the activity is finishing. dismiss closes the
 * dialog if it is showing and then clears the reference.
 */
package com.quatatec.plus.statistic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** One loading dialog (a spinner) at a time over the current screen. */
public class LoadingDialogHelper {

    /**
     * Holds a context-bound dialog in a static field until dismiss clears it.
     */
    private static Dialog dialog;

    public static void show(Context context, boolean cancelable) {
        dismiss();
        // A finishing activity can't host a new window, so nothing is shown and dialog stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // the window's activity is already gone
                }
            }
            // Cleared even when the dialog was no longer showing, so the next show starts fresh.
            dialog = null;
        }
    }
}
