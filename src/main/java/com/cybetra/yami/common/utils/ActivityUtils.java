package com.cybetra.yami.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard of a screen, and whether a screen was opened as the app's entry.
 */
public class ActivityUtils {

    private static InputMethodManager imm(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Shows the keyboard for the focused view. */
    public static void showKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm(activity).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void showSoftInput(Activity activity) {
        showKeyboard(activity);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    /** True when the screen was started as the app's entry (launcher intent, task root). */
    public static boolean isLaunchedAsHome(Activity activity) {
        Intent intent = activity.getIntent();
        return activity.isTaskRoot() || (intent != null && Intent.ACTION_MAIN.equals(intent.getAction()));
    }
}
