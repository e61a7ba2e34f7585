package com.quatatec.plus.statistic.util;

import com.quatatec.plus.statistic.toast.ToastHelper;

/** Short toast; the same toast as ToastHelper. */
public class ToastUtils {

    public static void show(String message) {
        ToastHelper.show(message);
    }
}
