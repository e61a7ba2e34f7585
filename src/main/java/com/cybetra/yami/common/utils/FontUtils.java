package com.cybetra.yami.common.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The app's text faces: bold for emphasis, a condensed bold face for numbers (coins, levels,
 * timers).
 */
public class FontUtils {
    private static final Typeface NUMBER = Typeface.create("sans-serif-condensed", Typeface.BOLD);

    public static void applyFont(TextView textView) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static void setBoldFont(TextView textView) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static void applyNumberFont(TextView textView) {
        textView.setTypeface(NUMBER);
    }

    public static void applyDinFont(TextView textView) {
        textView.setTypeface(NUMBER);
    }

    public static void apply(TextView textView) {
        textView.setTypeface(NUMBER);
    }
}
