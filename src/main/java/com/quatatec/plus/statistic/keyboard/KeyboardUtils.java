/*
 * Estimates the keyboard height from window geometry: how far the root view reaches below the
 * visible display frame, minus the stable bottom inset.
 */
package com.quatatec.plus.statistic.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public class KeyboardUtils {

    /** Height of the soft keyboard now open over the context's activity, 0 when none is. */
    public static int getKeyboardHeight(Context context) {
        // Wrappers are unwrapped until an activity is reached; an application context yields 0.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return 0;
        }
        View root = ((Activity) context).getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int navigationBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = root.getRootWindowInsets();
            if (insets != null) {
                navigationBarHeight = insets.getStableInsetBottom();
            }
        }
        // Example: root 2400, visible bottom 1500 and navigation bar 120 give 780; max turns a
        // negative result into 0.
        return Math.max(0, root.getRootView().getHeight() - visible.bottom - navigationBarHeight);
    }
}
