/*
 * Builds GradientDrawable backgrounds with fill, stroke, rounded corners or linear gradients, and
 * either sets them on a View or returns them. Sizes are given in dp and converted by
 * DensityUtils.dpToPx. Arguments marked @ColorRes go through resolveColor against the App context,
 * while @ColorInt arguments are used as given. Press-feedback variants use a RippleDrawable on API
 * 21 and later. Below that they fall back to a StateListDrawable: its pressed state comes from the
 * layer builders further down and its default state from the plain builders. Per-corner radii
 * follow GradientDrawable's eight-value order, two values per corner.
 */
package com.cybetra.yami.common.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import androidx.annotation.RequiresApi;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.App;

public class ShapeUtils {
    /**
     * Both color resources are resolved before anything is built, so an unknown id fails before
     * the view is touched. A single radius rounds all four corners equally.
     */
    public static void applyStrokeBackgroundRes(View view, float strokeSize, float radius, @ColorRes int strokeColorRes, @ColorRes int fillColorRes) {
        int strokeColor = resolveColor(strokeColorRes);
        int backgroundColor = resolveColor(fillColorRes);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor);
        shape.setCornerRadius(DensityUtils.dpToPx(radius));
        shape.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
        // The value 0 is GradientDrawable.RECTANGLE, the default shape, so together with the
        // corner radius this draws a rounded rectangle.
        shape.setShape(0);
        view.setBackground(shape);
    }

    /**
     * Gives the same result as applyStrokeBackgroundRes, but both colors are already color ints
     * and no resource lookup happens.
     */
    public static void applyStrokeBackgroundColor(View view, float strokeSize, float radius, int strokeColor, int fillColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fillColor);
        shape.setCornerRadius(DensityUtils.dpToPx(radius));
        shape.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
        shape.setShape(0);
        view.setBackground(shape);
    }

    /**
     * Mixed form: the stroke color is a resource id resolved here, and the fill is a color int
     * used as given.
     */
    public static void applyStrokeBackgroundResFill(View view, float strokeSize, float radius, @ColorRes int strokeColorRes, @ColorInt int fillColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fillColor);
        shape.setCornerRadius(DensityUtils.dpToPx(radius));
        shape.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        // LINEAR_GRADIENT is GradientDrawable's default type, and setColor gives a single solid
        // fill, so no gradient is drawn and this call leaves the look unchanged.
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        view.setBackground(shape);
    }

    /**
     * Both colors are color ints, and the result looks the same as applyStrokeBackgroundColor.
     */
    public static void applyStrokeBackgroundColorFill(View view, float strokeSize, float radius, @ColorInt int strokeColor, @ColorInt int fillColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fillColor);
        shape.setCornerRadius(DensityUtils.dpToPx(radius));
        shape.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        view.setBackground(shape);
    }

    /**
     * Gives each corner its own radius in dp. The parameter order differs from the array order:
     * blrs fills the bottom-left pair and blrd the bottom-right pair. For example, telr=12,
     * terr=12, blrs=0 and blrd=0 give rounded top corners and square bottom corners.
     */
    public static void applyCornerBackgroundRes(View view, float strokeSize, float telr, float terr, float blrs, float blrd, @ColorRes int strokeColorRes, @ColorRes int fillColorRes) {
        int strokeColor = resolveColor(strokeColorRes);
        int backgroundColor = resolveColor(fillColorRes);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor);
        // Radii pairs in order: top-left, top-right, bottom-right, bottom-left
        float[] fArr = new float[8];
        // Each corner receives two equal values (x and y radius), so the corners are circular arcs
        // rather than elliptical ones.
        fArr[0] = DensityUtils.dpToPx(telr);
        fArr[1] = DensityUtils.dpToPx(telr);
        fArr[2] = DensityUtils.dpToPx(terr);
        fArr[3] = DensityUtils.dpToPx(terr);
        fArr[4] = DensityUtils.dpToPx(blrd);
        fArr[5] = DensityUtils.dpToPx(blrd);
        fArr[6] = DensityUtils.dpToPx(blrs);
        fArr[7] = DensityUtils.dpToPx(blrs);
        shape.setCornerRadii(fArr);
        shape.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        view.setBackground(shape);
    }

    /**
     * Draws a gradient fill from colors along orientation, with press feedback. rippleColorRes is
     * used directly as a color int, not looked up as a resource.
     */
    public static void applyGradientRippleBackground(View view, float strokeSize, float radius, @ColorRes int strokeColorRes, int[] colors, Orientation orientation, int rippleColorRes) {
        GradientDrawable shape = new GradientDrawable(orientation, colors);
        shape.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setCornerRadius(DensityUtils.dpToPx(radius));
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            // The same shape serves as both content and mask, so the ripple stays inside the
            // rounded gradient outline.
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColorRes), shape, shape));
            return;
        }
        // Below API 21 no RippleDrawable is used; a StateListDrawable swaps in a pressed look
        // instead.
        StateListDrawable drawable = new StateListDrawable();
        // The pressed look is the gradient with a solid rippleColorRes layer over it, so the
        // gradient shows through only if that color is translucent.
        drawable.addState(new int[]{android.R.attr.state_pressed}, createGradientLayerDrawable(strokeSize, radius, strokeColorRes, colors, orientation, rippleColorRes));
        // An empty state set matches every state, and StateListDrawable takes the first matching
        // entry. This default must therefore come after the pressed entry, or the pressed look
        // would never show.
        drawable.addState(new int[0], createGradientDrawable(strokeSize, radius, strokeColorRes, colors, orientation));
        view.setBackground(drawable);
        view.setBackground(drawable);
    }

    /**
     * alpha is a fraction from 0 to 1, scaled to the 0–255 Drawable range and truncated. For
     * example, 0.5 gives (int) 127.5 = 127.
     */
    public static void applyStrokeBackgroundAlpha(View view, float strokeSize, float radius, @ColorRes int strokeColorRes, @ColorRes int fillColorRes, double alpha) {
        int strokeColor = resolveColor(strokeColorRes);
        int backgroundColor = resolveColor(fillColorRes);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor);
        shape.setCornerRadius(DensityUtils.dpToPx(radius));
        shape.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        view.setBackground(shape);
        // getBackground returns the shape that was just set, so the alpha fades fill and stroke
        // together.
        view.getBackground().setAlpha((int) (255.0d * alpha));
    }

    /**
     * Builds the same shape as applyStrokeBackgroundColorFill but returns it instead of setting
     * it, so the caller can place it in a state list or a layer.
     */
    public static Drawable createStrokedDrawable(float strokeSize, float radius, @ColorInt int strokeColor, @ColorInt int fillColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(radius));
        return gradientDrawable;
    }

    /**
     * Stacks two equal rounded shapes: selectedColor is drawn first, underneath, and fillColor on
     * top at the same bounds. The lower layer shows only where fillColor is translucent.
     */
    public static Drawable createLayeredDrawable(float strokeSize, float radius, @ColorInt int strokeColor, @ColorInt int selectedColor, @ColorInt int fillColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(selectedColor);
        gradientDrawable.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(radius));
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(fillColor);
        gradientDrawable2.setCornerRadius(DensityUtils.dpToPx(radius));
        gradientDrawable2.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
        gradientDrawable2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable, gradientDrawable2});
        // Zero insets on layer 1 make the top layer cover the lower one exactly.
        layerDrawable.setLayerInset(1, 0, 0, 0, 0);
        return layerDrawable;
    }

    /**
     * radiusArrays holds per-corner radii in dp in GradientDrawable order, eight values with two
     * per corner, and toCornerRadii converts each one. A null array is passed on to setCornerRadii
     * as null.
     */
    public static void applyCornerArrayBackgroundRes(View view, float strokeSize, @Nullable int[] radiusArrays, @ColorRes int strokeColorRes, @ColorRes int fillColorRes) {
        int strokeColor = resolveColor(strokeColorRes);
        int backgroundColor = resolveColor(fillColorRes);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor);
        shape.setCornerRadii(toCornerRadii(radiusArrays));
        shape.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        view.setBackground(shape);
    }

    /**
     * Per-corner-array form of applyStrokeBackgroundAlpha with the same 0–1 alpha fraction: 1.0
     * gives 255 and 0.25 gives (int) 63.75 = 63.
     */
    public static void applyCornerArrayBackgroundAlpha(View view, float strokeSize, @Nullable int[] radiusArrays, @ColorRes int strokeColorRes, @ColorRes int fillColorRes, double alpha) {
        int strokeColor = resolveColor(strokeColorRes);
        int backgroundColor = resolveColor(fillColorRes);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor);
        shape.setCornerRadii(toCornerRadii(radiusArrays));
        shape.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        view.setBackground(shape);
        view.getBackground().setAlpha((int) (255.0d * alpha));
    }

    /**
     * Returns the drawable that applyCornerArrayBackgroundRes would build, instead of setting it
     * on a view.
     */
    public static Drawable createCornerArrayDrawable(float strokeSize, @Nullable int[] radiusArrays, @ColorRes int strokeColorRes, @ColorRes int fillColorRes) {
        GradientDrawable dr = new GradientDrawable();
        dr.setColor(resolveColor(fillColorRes));
        dr.setCornerRadii(toCornerRadii(radiusArrays));
        dr.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        dr.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return dr;
    }

    /**
     * Like createCornerArrayDrawable, but the caller chooses the gradient type, for example
     * GradientDrawable.RADIAL_GRADIENT, instead of the fixed linear type.
     */
    public static Drawable createCornerArrayTypeDrawable(float strokeSize, @Nullable int[] radiusArrays, @ColorRes int strokeColorRes, @ColorRes int fillColorRes, int gradientType) {
        GradientDrawable dr = new GradientDrawable();
        dr.setColor(resolveColor(fillColorRes));
        dr.setCornerRadii(toCornerRadii(radiusArrays));
        dr.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        dr.setGradientType(gradientType);
        return dr;
    }

    /**
     * Uniform-radius shape built from two color resources. It serves as the default, unpressed
     * state in the pre-21 branch of applyRippleBackground.
     */
    public static Drawable createSolidDrawable(float strokeSize, float radius, @ColorRes int strokeColorRes, @ColorRes int fillColorRes) {
        GradientDrawable dr = new GradientDrawable();
        dr.setColor(resolveColor(fillColorRes));
        dr.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        dr.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        dr.setCornerRadius(DensityUtils.dpToPx(radius));
        return dr;
    }

    /**
     * colors are color ints spread from the start to the end of orientation. For example, {white,
     * black} with TOP_BOTTOM fades from white at the top to black at the bottom. Only the stroke
     * color is a resource.
     */
    public static void applyGradientBackground(View view, float strokeSize, float radius, @ColorRes int strokeColorRes, int[] colors, Orientation orientation) {
        GradientDrawable shape = new GradientDrawable(orientation, colors);
        shape.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setCornerRadius(DensityUtils.dpToPx(radius));
        view.setBackground(shape);
    }

    /**
     * Here alpha is an int multiplied by 255, so 0 gives a transparent background and 1 an opaque
     * one.
     */
    public static void applyGradientBackgroundAlpha(View view, float strokeSize, float radius, @ColorRes int strokeColorRes, int[] colors, Orientation orientation, int alpha) {
        GradientDrawable shape = new GradientDrawable(orientation, colors);
        shape.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setCornerRadius(DensityUtils.dpToPx(radius));
        view.setBackground(shape);
        view.getBackground().setAlpha(alpha * 255);
    }

    /**
     * pressStrokeColorRes fills the mask shape. rippleColorRes, though named as a resource, is a
     * color int used directly as the ripple color.
     */
    public static void applyRippleBackground(View view, float strokeSize, float radiusSize, @ColorRes int strokeColorRes, @ColorRes int fillColorRes, @ColorRes int pressStrokeColorRes, @ColorInt int rippleColorRes) {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(resolveColor(fillColorRes));
            shape.setCornerRadius(DensityUtils.dpToPx(radiusSize));
            shape.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
            shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            GradientDrawable shape2 = new GradientDrawable();
            shape2.setColor(resolveColor(pressStrokeColorRes));
            shape2.setCornerRadius(DensityUtils.dpToPx(radiusSize));
            shape2.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
            shape2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // RippleDrawable draws shape as content and uses shape2 only as its mask, so shape2
            // limits where the ripple shows.
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColorRes), shape, shape2));
            return;
        }
        // In the pre-21 fallback, the pressed state stacks a rippleColorRes layer over the fill
        // through createInsetLayerDrawable. The default entry comes last because an empty state
        // set matches everything.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, createInsetLayerDrawable(strokeSize, radiusSize, strokeColorRes, fillColorRes, rippleColorRes));
        drawable.addState(new int[0], createSolidDrawable(strokeSize, radiusSize, strokeColorRes, fillColorRes));
        view.setBackground(drawable);
    }

    /**
     * Color-int form of applyRippleBackground. Here the mask shape is filled with rippleColor
     * itself.
     */
    public static void applyColorRippleBackground(View view, float strokeSize, float radiusSize, @ColorInt int strokeColor, @ColorInt int fillColor, @ColorInt int rippleColor) {
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(fillColor);
            shape.setCornerRadius(DensityUtils.dpToPx(radiusSize));
            shape.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
            shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            GradientDrawable shape2 = new GradientDrawable();
            shape2.setColor(rippleColor);
            shape2.setCornerRadius(DensityUtils.dpToPx(radiusSize));
            shape2.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
            shape2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), shape, shape2));
            return;
        }
        StateListDrawable drawable = new StateListDrawable();
        // The arguments shift one slot: fillColor becomes the lower layer and rippleColor the
        // upper one, so pressing shows rippleColor over the fill.
        drawable.addState(new int[]{android.R.attr.state_pressed}, createLayeredDrawable(strokeSize, radiusSize, strokeColor, fillColor, rippleColor));
        drawable.addState(new int[0], createStrokedDrawable(strokeSize, radiusSize, strokeColor, fillColor));
        view.setBackground(drawable);
    }

    /**
     * Per-corner version of applyRippleBackground. The radii are converted once for the API 21+
     * shapes, while the pre-21 builders receive the raw dp values and convert them themselves.
     */
    public static void applyCornerRippleBackground(View view, float strokeSize, float telr, float terr, float blrs, float blrd, @ColorRes int strokeColorRes, @ColorRes int fillColorRes, @ColorRes int pressStrokeColorRes, @ColorInt int rippleColorRes) {
        int strokeColor = resolveColor(strokeColorRes);
        // Uses the same layout as applyCornerBackgroundRes: blrd fills the bottom-right pair and
        // blrs the bottom-left pair.
        float[] corner = new float[8];
        corner[0] = DensityUtils.dpToPx(telr);
        corner[1] = DensityUtils.dpToPx(telr);
        corner[2] = DensityUtils.dpToPx(terr);
        corner[3] = DensityUtils.dpToPx(terr);
        corner[4] = DensityUtils.dpToPx(blrd);
        corner[5] = DensityUtils.dpToPx(blrd);
        corner[6] = DensityUtils.dpToPx(blrs);
        corner[7] = DensityUtils.dpToPx(blrs);
        int fillColor = resolveColor(fillColorRes);
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(fillColor);
            shape.setCornerRadii(corner);
            shape.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
            shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            GradientDrawable strokeShape = new GradientDrawable();
            strokeShape.setColor(resolveColor(pressStrokeColorRes));
            // The mask reuses the content's radii, so the ripple follows the same per-corner
            // outline.
            strokeShape.setCornerRadii(corner);
            strokeShape.setStroke(DensityUtils.dpToPx(strokeSize), strokeColor);
            strokeShape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColorRes), shape, strokeShape));
            return;
        }
        // The pre-21 builders take telr, terr, blrs and blrd in this method's order and map them
        // to the same corners.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, createCornerInsetLayerDrawable(strokeSize, telr, terr, blrs, blrd, strokeColorRes, fillColorRes, rippleColorRes));
        drawable.addState(new int[0], createCornerDrawable(strokeSize, telr, terr, blrs, blrd, strokeColorRes, fillColorRes));
        view.setBackground(drawable);
    }

    /**
     * Per-corner gradient background with press feedback. colors and orientation work as in
     * applyGradientBackground, and blrs and blrd map to bottom-left and bottom-right as elsewhere.
     */
    public static void applyGradientCornerBackground(View view, float strokeSize, float telr, float terr, float blrs, float blrd, @ColorRes int strokeColorRes, int[] colors, Orientation orientation, int rippleColorRes) {
        float[] corner = new float[8];
        corner[0] = DensityUtils.dpToPx(telr);
        corner[1] = DensityUtils.dpToPx(telr);
        corner[2] = DensityUtils.dpToPx(terr);
        corner[3] = DensityUtils.dpToPx(terr);
        corner[4] = DensityUtils.dpToPx(blrd);
        corner[5] = DensityUtils.dpToPx(blrd);
        corner[6] = DensityUtils.dpToPx(blrs);
        corner[7] = DensityUtils.dpToPx(blrs);
        GradientDrawable shape = new GradientDrawable(orientation, colors);
        shape.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setCornerRadii(corner);
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            // On API 21+ rippleColorRes is taken as a color int, with no resource lookup.
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColorRes), shape, shape));
            return;
        }
        StateListDrawable drawable = new StateListDrawable();
        // The pressed look is the gradient with a solid rippleColorRes layer on top. The plain
        // gradient, added last, is the default state, so the pressed entry is matched first.
        drawable.addState(new int[]{android.R.attr.state_pressed}, createGradientCornerLayerDrawable(strokeSize, telr, terr, blrs, blrd, strokeColorRes, colors, orientation, rippleColorRes));
        drawable.addState(new int[0], createGradientCornerDrawable(strokeSize, telr, terr, blrs, blrd, strokeColorRes, colors, orientation));
        view.setBackground(drawable);
    }

    /**
     * Layer stack for a pressed gradient: the gradient below and a solid pressFillColor shape
     * above, both with the same stroke and radius. With a translucent color such as 0x40000000,
     * the gradient shows through darkened by quarter-opacity black.
     */
    public static Drawable createGradientLayerDrawable(float strokeSize, float radius, @ColorRes int pressStrokeColorRes, int[] colors, Orientation orientation, @ColorInt int pressFillColor) {
        GradientDrawable shape = new GradientDrawable(orientation, colors);
        shape.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(pressStrokeColorRes));
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setCornerRadius(DensityUtils.dpToPx(radius));
        GradientDrawable shape2 = new GradientDrawable();
        shape2.setColor(pressFillColor);
        shape2.setCornerRadius(DensityUtils.dpToPx(radius));
        shape2.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(pressStrokeColorRes));
        shape2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // No insets are set, so both layers fill the same bounds.
        return new LayerDrawable(new Drawable[]{shape, shape2});
    }

    /**
     * Per-corner form of createGradientLayerDrawable. One radii array is used for both layers, so
     * their corners match.
     */
    public static Drawable createGradientCornerLayerDrawable(float strokeSize, float telr, float terr, float blrs, float blrd, @ColorRes int pressStrokeColorRes, int[] colors, Orientation orientation, @ColorInt int pressFillColor) {
        float[] corner = new float[]{DensityUtils.dpToPx(telr), DensityUtils.dpToPx(telr), DensityUtils.dpToPx(terr), DensityUtils.dpToPx(terr), DensityUtils.dpToPx(blrd), DensityUtils.dpToPx(blrd), DensityUtils.dpToPx(blrs), DensityUtils.dpToPx(blrs)};
        GradientDrawable shape = new GradientDrawable(orientation, colors);
        shape.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(pressStrokeColorRes));
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setCornerRadii(corner);
        GradientDrawable shape2 = new GradientDrawable();
        shape2.setColor(pressFillColor);
        shape2.setCornerRadii(corner);
        shape2.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(pressStrokeColorRes));
        shape2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return new LayerDrawable(new Drawable[]{shape, shape2});
    }

    /**
     * Pressed look for plain shapes. The first layer, filled from pressFillRes, is drawn
     * underneath; the second, filled with the color int insetColor, covers it at full size.
     */
    public static Drawable createInsetLayerDrawable(float strokeSize, float radius, @ColorRes int strokeColorRes, @ColorRes int pressFillRes, @ColorInt int insetColor) {
        GradientDrawable top = new GradientDrawable();
        top.setColor(resolveColor(pressFillRes));
        top.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        top.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        top.setCornerRadius(DensityUtils.dpToPx(radius));
        GradientDrawable bottom = new GradientDrawable();
        bottom.setColor(insetColor);
        bottom.setCornerRadius(DensityUtils.dpToPx(radius));
        bottom.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        bottom.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{top, bottom});
        layerDrawable.setLayerInset(1, 0, 0, 0, 0);
        return layerDrawable;
    }

    /**
     * Per-corner form of createInsetLayerDrawable, used as the pre-21 pressed state of
     * applyCornerRippleBackground.
     */
    public static Drawable createCornerInsetLayerDrawable(float strokeSize, float telr, float terr, float blrs, float blrd, @ColorRes int strokeColorRes, @ColorRes int pressFillRes, @ColorInt int insetColor) {
        float[] corner = new float[8];
        corner[0] = DensityUtils.dpToPx(telr);
        corner[1] = DensityUtils.dpToPx(telr);
        corner[2] = DensityUtils.dpToPx(terr);
        corner[3] = DensityUtils.dpToPx(terr);
        corner[4] = DensityUtils.dpToPx(blrd);
        corner[5] = DensityUtils.dpToPx(blrd);
        corner[6] = DensityUtils.dpToPx(blrs);
        corner[7] = DensityUtils.dpToPx(blrs);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(resolveColor(pressFillRes));
        shape.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setCornerRadii(corner);
        GradientDrawable shape2 = new GradientDrawable();
        shape2.setColor(insetColor);
        shape2.setCornerRadii(corner);
        shape2.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        shape2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shape, shape2});
        layerDrawable.setLayerInset(1, 0, 0, 0, 0);
        return layerDrawable;
    }

    /**
     * fillColor is a color resource id and is resolved the same way as strokeColorRes.
     */
    public static Drawable createCornerDrawable(float strokeSize, float telr, float terr, float blrs, float blrd, @ColorRes int strokeColorRes, @ColorRes int fillColor) {
        float[] corner = new float[8];
        corner[0] = DensityUtils.dpToPx(telr);
        corner[1] = DensityUtils.dpToPx(telr);
        corner[2] = DensityUtils.dpToPx(terr);
        corner[3] = DensityUtils.dpToPx(terr);
        corner[4] = DensityUtils.dpToPx(blrd);
        corner[5] = DensityUtils.dpToPx(blrd);
        corner[6] = DensityUtils.dpToPx(blrs);
        corner[7] = DensityUtils.dpToPx(blrs);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(resolveColor(fillColor));
        shape.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setCornerRadii(corner);
        return shape;
    }

    /**
     * Uniform-radius gradient with a resource stroke. It is the pre-21 default state of
     * applyGradientRippleBackground.
     */
    public static Drawable createGradientDrawable(float strokeSize, float radius, @ColorRes int strokeColorRes, int[] colors, Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(strokeColorRes));
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(DensityUtils.dpToPx(radius));
        return drawable;
    }

    /**
     * createGradientCornerDrawable under the name the live room cards call.
     */
    public static Drawable createGradientDrawable(float strokeSize, float telr, float terr, float blrs, float blrd, @ColorRes int strokeColorRes, int[] colors, Orientation orientation) {
        return createGradientCornerDrawable(strokeSize, telr, terr, blrs, blrd, strokeColorRes, colors, orientation);
    }

    /**
     * pressStrokeColorRes is simply the stroke color here. This is the pre-21 default state of
     * applyGradientCornerBackground.
     */
    public static Drawable createGradientCornerDrawable(float strokeSize, float telr, float terr, float blrs, float blrd, @ColorRes int pressStrokeColorRes, int[] colors, Orientation orientation) {
        float[] corner = new float[]{DensityUtils.dpToPx(telr), DensityUtils.dpToPx(telr), DensityUtils.dpToPx(terr), DensityUtils.dpToPx(terr), DensityUtils.dpToPx(blrd), DensityUtils.dpToPx(blrd), DensityUtils.dpToPx(blrs), DensityUtils.dpToPx(blrs)};
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setStroke(DensityUtils.dpToPx(strokeSize), resolveColor(pressStrokeColorRes));
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadii(corner);
        return drawable;
    }

    /**
     * Every resource color passes through here, so App.getContext() must already return a context
     * whenever any of these methods runs. The one-argument getColor ignores the theme and throws
     * Resources.NotFoundException for an unknown id.
     */
    private static int resolveColor(@ColorRes int colorRes) {
        return App.getContext().getResources().getColor(colorRes);
    }

    /**
     * Rounds the view's clipping rather than its background. For a null view, a radius of zero or
     * less, or a pre-21 device, it returns without changing anything.
     */
    @RequiresApi(21)
    public static void applyClipOutline(View view, float radius) {
        if (VERSION.SDK_INT < VERSION_CODES.LOLLIPOP || view == null || radius <= 0.0f) {
            return;
        }
        view.setOutlineProvider(new RoundOutlineProvider(radius));
        // With clipping on, the view's drawing is cut to the outline that the provider supplies.
        view.setClipToOutline(true);
    }

    /**
     * Converts each dp value to pixels and keeps the array length, so the caller must supply the
     * eight values GradientDrawable expects. For example, {16,16,16,16,0,0,0,0} rounds only the
     * top corners. A null input gives null.
     */
    private static float[] toCornerRadii(@Nullable int[] radiusArrays) {
        if (radiusArrays == null) {
            return null;
        }
        float[] corner = new float[radiusArrays.length];
        for (int i = 0; i < radiusArrays.length; i++) {
            corner[i] = DensityUtils.dpToPx((float) radiusArrays[i]);
        }
        return corner;
    }
}
