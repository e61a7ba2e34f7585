package com.cybetra.yami.ui.community.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.cybetra.yami.common.utils.DensityUtils;

/**
 * Background drawables built in code: room-type labels in the server's two colours (left to
 * right), and plain rounded rectangles of one colour. The several names callers use come down to
 * those two shapes.
 */
public class GradientUtils {

    /** Corner radius of a room-type label, in dp. */
    private static final int LABEL_RADIUS_DP = 3;

    /** A colour from the server; an empty or invalid one is transparent. */
    static int parse(String color) {
        try {
            return TextUtils.isEmpty(color) ? Color.TRANSPARENT : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }

    /**
     * Left-to-right gradient with one radius per corner (8 values, as GradientDrawable takes them).
     */
    public static GradientDrawable createGradient(float[] cornerRadii, String leftColor, String rightColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{parse(leftColor), parse(rightColor)});
        drawable.setCornerRadii(cornerRadii);
        return drawable;
    }

    public static GradientDrawable createGradient(int radius, String leftColor, String rightColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{parse(leftColor), parse(rightColor)});
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** A room-type label: the gradient with 3dp corners. */
    public static GradientDrawable createGradient(Context context, String leftColor, String rightColor) {
        return createGradient(DensityUtils.dp2px(context, LABEL_RADIUS_DP), leftColor, rightColor);
    }

    public static GradientDrawable createLabelBackground(Context context, String leftColor, String rightColor) {
        return createGradient(context, leftColor, rightColor);
    }

    public static GradientDrawable createLabelDrawable(Context context, String leftColor, String rightColor) {
        return createGradient(context, leftColor, rightColor);
    }

    public static GradientDrawable createRadiusLabelDrawable(int radius, String leftColor, String rightColor) {
        return createGradient(radius, leftColor, rightColor);
    }

    /** A rounded rectangle of one colour. */
    public static GradientDrawable createRoundRect(String color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(parse(color));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createRoundRectDrawable(String color, int radius) {
        return createRoundRect(color, radius);
    }

    public static GradientDrawable createColorDrawable(String color, int radius) {
        return createRoundRect(color, radius);
    }

    public static GradientDrawable createBackground(String color, int radius) {
        return createRoundRect(color, radius);
    }

    public static GradientDrawable createRoundedBackground(String color, int radius) {
        return createRoundRect(color, radius);
    }

    public static GradientDrawable getRoundDrawable(String color, int radius) {
        return createRoundRect(color, radius);
    }

    /** A transparent rounded rectangle with a border. */
    public static GradientDrawable createStrokeBackground(int strokeColor, int strokeWidth, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
