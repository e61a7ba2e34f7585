package com.quatatec.plus.statistic.util;

import android.view.View;

/** Sets a click listener that ignores taps coming too fast after the previous one. */
public class ViewClickUtils {

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            if (!FastClickUtils.isFastClick()) {
                listener.onClick(v);
            }
        });
    }
}
