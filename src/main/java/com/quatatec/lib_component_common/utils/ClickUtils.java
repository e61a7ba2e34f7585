package com.quatatec.lib_component_common.utils;

import android.view.View;

import com.quatatec.plus.statistic.util.ViewClickUtils;

/** A click listener that ignores taps coming too fast (ViewClickUtils). */
public class ClickUtils {

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        ViewClickUtils.setOnClickListener(view, listener);
    }
}
