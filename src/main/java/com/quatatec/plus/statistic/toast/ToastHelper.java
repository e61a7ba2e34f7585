/*
 * Each toast is built when it is shown, using the app context and a short duration. A call from
 * another thread is posted to the main looper. Gravity and offsets are static fields that each
 * makeToast reads, so they apply to every toast built after setGravity.
 */
package com.quatatec.plus.statistic.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cybetra.yami.ui.app.App;

/**
 * Shows short toasts with the application context, on the main thread. A gravity set once through
 * setGravity applies to every later toast.
 */
public class ToastHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * -1 means unset and keeps the system placement; any other value, 0 included, is applied with
     * the offsets.
     */
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastHelper.gravity = gravity;
        ToastHelper.xOffset = xOffset;
        ToastHelper.yOffset = yOffset;
    }

    public static void show(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(message).show();
        } else {
            // The post returns at once, and the toast appears when the main thread runs the task.
            MAIN.post(() -> makeToast(message).show());
        }
    }

    public static void showToast(String message) {
        show(message);
    }

    private static Toast makeToast(String message) {
        Toast toast = Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        return toast;
    }
}
