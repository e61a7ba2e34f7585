package com.cybetra.yami.ui.community.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * The same label and rounded backgrounds as GradientUtils, under the names the chat room uses.
 */
public class DrawableUtil {

    public static GradientDrawable createGradient(int radius, String leftColor, String rightColor) {
        return GradientUtils.createGradient(radius, leftColor, rightColor);
    }

    public static GradientDrawable createLabel(Context context, String leftColor, String rightColor) {
        return GradientUtils.createLabelDrawable(context, leftColor, rightColor);
    }

    public static GradientDrawable createSolid(String color, int radius) {
        return GradientUtils.createRoundRect(color, radius);
    }
}
