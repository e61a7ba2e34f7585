/*
 * Shows a short toast by passing the message straight to ToastHelper.
 */
package com.quatatec.plus.statistic.utils;

import com.quatatec.plus.statistic.toast.ToastHelper;

/** Short toast (ToastHelper). */
public class ToastUtil {

    public static void show(String message) {
        ToastHelper.show(message);
    }
}
