/*
 * Builds and reapplies a rounded view's background shapes and text colors from XML attributes and
 * setter calls. The constructor reads the rv_* attributes into fields. Integer.MAX_VALUE in a
 * per-state color field means "unset", and refreshView then falls back to the base color. Each
 * setter stores its value and calls refreshView, which recolors the shared GradientDrawables and
 * installs them on the wrapped view. The background becomes a RippleDrawable when ripple is
 * enabled on Lollipop or later and the view is enabled; otherwise it is a StateListDrawable of
 * activated, pressed, disabled and default shapes. For a TextView, the text colors are also built
 * into a ColorStateList.
 */
package com.garrolia.pick.core.widget.radius;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrolia.pick.core.R;
import androidx.annotation.RequiresApi;

public class RadiusViewHelper {
    /**
     * Defaults to 0 when the attribute is absent, which is a fully transparent fill; strokeColor
     * below uses the same default.
     */
    private int backgroundColor;
    /**
     * Per-state colors default to Integer.MAX_VALUE, which refreshView reads as unset. An ARGB
     * value of exactly 0x7FFFFFFF passed here is therefore also treated as unset.
     */
    private int backgroundPressedColor;
    private int backgroundEnabledColor;
    private int backgroundActivatedColor;
    /**
     * Uniform corner radius in pixels, used only while all four per-corner radii are 0.
     */
    private int radius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    private int strokeWidth;
    private int strokeColor;
    private int strokePressedColor;
    private int strokeEnabledColor;
    private int strokeActivatedColor;
    /**
     * When unset, refreshView replaces this field with the TextView's current default text color
     * on its first run, and keeps that color afterwards.
     */
    private int textColor;
    private int textPressedColor;
    private int textEnabledColor;
    private int textActivatedColor;
    private boolean radiusHalfHeightEnable;
    private boolean widthHeightEqualEnable;
    private boolean rippleEnable;
    private View view;
    private Context context;

    /**
     * Reused buffer of x/y radius pairs in GradientDrawable order: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private float[] cornerRadii = new float[8];
    /**
     * The same four shape instances are recolored on every refresh and placed into a new container
     * each time.
     */
    private GradientDrawable normalDrawable = new GradientDrawable();
    private GradientDrawable pressedDrawable = new GradientDrawable();
    private GradientDrawable enabledDrawable = new GradientDrawable();
    private GradientDrawable activatedDrawable = new GradientDrawable();


    /**
     * Only reads attributes. Nothing is drawn until refreshView or a setter runs, so the host view
     * has to trigger one after construction.
     */
    public RadiusViewHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {

        // Whatever view type hosts the helper, it reads the RadiusTextView styleable. recycle() at
        // the end releases the TypedArray, so every read must come before it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusTextView);
        backgroundColor = typedArray.getColor(R.styleable.RadiusTextView_rv_backgroundColor, 0);
        backgroundPressedColor = typedArray.getColor(R.styleable.RadiusTextView_rv_backgroundPressedColor, Integer.MAX_VALUE);
        backgroundEnabledColor = typedArray.getColor(R.styleable.RadiusTextView_rv_backgroundEnabledColor, Integer.MAX_VALUE);
        backgroundActivatedColor = typedArray.getColor(R.styleable.RadiusTextView_rv_backgroundActivatedColor, Integer.MAX_VALUE);
        // getDimensionPixelSize converts dp/sp attribute values to whole pixels.
        radius = typedArray.getDimensionPixelSize(R.styleable.RadiusTextView_rv_radius, 0);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RadiusTextView_rv_strokeWidth, 0);
        strokeColor = typedArray.getColor(R.styleable.RadiusTextView_rv_strokeColor, 0);
        strokePressedColor = typedArray.getColor(R.styleable.RadiusTextView_rv_strokePressedColor, Integer.MAX_VALUE);
        strokeEnabledColor = typedArray.getColor(R.styleable.RadiusTextView_rv_strokeEnabledColor, Integer.MAX_VALUE);
        strokeActivatedColor = typedArray.getColor(R.styleable.RadiusTextView_rv_strokeActivatedColor, Integer.MAX_VALUE);

        textColor = typedArray.getColor(R.styleable.RadiusTextView_rv_textColor, Integer.MAX_VALUE);
        textPressedColor = typedArray.getColor(R.styleable.RadiusTextView_rv_textPressedColor, Integer.MAX_VALUE);
        textEnabledColor = typedArray.getColor(R.styleable.RadiusTextView_rv_textEnabledColor, Integer.MAX_VALUE);
        textActivatedColor = typedArray.getColor(R.styleable.RadiusTextView_rv_textActivatedColor, Integer.MAX_VALUE);
        radiusHalfHeightEnable = typedArray.getBoolean(R.styleable.RadiusTextView_rv_radiusHalfHeightEnable, false);
        widthHeightEqualEnable = typedArray.getBoolean(R.styleable.RadiusTextView_rv_widthHeightEqualEnable, false);

        topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RadiusTextView_rv_topLeftRadius, 0);
        topRightRadius = typedArray.getDimensionPixelSize(R.styleable.RadiusTextView_rv_topRightRadius, 0);
        bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RadiusTextView_rv_bottomLeftRadius, 0);
        bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.RadiusTextView_rv_bottomRightRadius, 0);

        rippleEnable = typedArray.getBoolean(R.styleable.RadiusTextView_rv_rippleEnable, false);

        typedArray.recycle();
    }

    /**
     * With isDp true, dpToPx converts the value; for example, 2 at density 3.0 becomes 6 px.
     */
    public void setStrokeWidth(int strokeWidth, boolean isDp) {
        this.strokeWidth = isDp ? dpToPx(strokeWidth) : strokeWidth;
        refreshView();
    }

    public void setBackgroundEnabledColor(int color) {
        this.backgroundEnabledColor = color;
        refreshView();
    }

    public void setBackgroundPressedColor(int pressedColor) {
        this.backgroundPressedColor = pressedColor;
        refreshView();
    }

    public void setBottomLeftRadius(int bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        refreshView();
    }

    public void setBottomRightRadius(int bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        refreshView();
    }

    /**
     * Treats the value as dp, whereas the per-corner radius setters store raw pixels.
     */
    public void setRadius(int radius) {
        this.setRadius(radius, true);
    }

    public void setStrokeActivatedColor(int strokeActivatedColor) {
        this.strokeActivatedColor = strokeActivatedColor;
        refreshView();
    }

    public int getBackgroundPressedColor() {
        return backgroundPressedColor;
    }

    public void setStrokeEnabledColor(int strokeEnabledColor) {
        this.strokeEnabledColor = strokeEnabledColor;
        refreshView();
    }

    public void setStrokePressedColor(int strokePressedColor) {
        this.strokePressedColor = strokePressedColor;
        refreshView();
    }

    /**
     * Treats the value as dp, like setRadius.
     */
    public void setStrokeWidth(int strokeWidth) {
        setStrokeWidth(strokeWidth, true);
    }

    public void setTextActivatedColor(int textActivatedColor) {
        this.textActivatedColor = textActivatedColor;
        refreshView();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        refreshView();
    }

    public void setTextEnabledColor(int textEnabledColor) {
        this.textEnabledColor = textEnabledColor;
        refreshView();
    }

    public void setTextPressedColor(int textPressedColor) {
        this.textPressedColor = textPressedColor;
        refreshView();
    }

    public void setTopLeftRadius(int topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        refreshView();
    }

    public void setTopRightRadius(int topRightRadius) {
        this.topRightRadius = topRightRadius;
        refreshView();
    }

    public int getTextPressedColor() {
        return textPressedColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        refreshView();
    }

    public int getTopLeftRadius() {
        return topLeftRadius;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        refreshView();
    }

    public boolean isRadiusHalfHeightEnable() {
        return radiusHalfHeightEnable;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokePressedColor() {
        return strokePressedColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isWidthHeightEqualEnable() {
        return widthHeightEqualEnable;
    }

    public int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public int getBottomRightRadius() {
        return bottomRightRadius;
    }

    public int getTopRightRadius() {
        return topRightRadius;
    }

    public void refreshView() {
        // A new container is created on each call, but it is installed only on the non-ripple
        // path.
        StateListDrawable drawable = new StateListDrawable();
        // Both paths need the normal shape: it is either the ripple's content or the default state
        // entry.
        applyDrawable(this.normalDrawable, backgroundColor, strokeColor);
        // RippleDrawable needs API 21. A disabled view takes the state-list path, so its disabled
        // shape can show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && rippleEnable && view.isEnabled()) {
            // An unset state color falls back to backgroundColor. With none set, the ripple color
            // list therefore resolves to backgroundColor in every state.
            int rippleBackgroundActivatedColor = backgroundActivatedColor == Integer.MAX_VALUE ? backgroundColor : backgroundActivatedColor;
            int rippleBackgroundEnabledColor = backgroundEnabledColor == Integer.MAX_VALUE ? backgroundColor : backgroundEnabledColor;

            int rippleBackgroundPressedColor = backgroundPressedColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressedColor;

            // The ripple color comes from a state list of background colors. Per-state stroke
            // colors are not used on this path; only strokeColor is drawn, through normalDrawable.
            RippleDrawable rippleDrawable = new RippleDrawable(createTextColorList(backgroundColor,
                    rippleBackgroundPressedColor, rippleBackgroundActivatedColor, rippleBackgroundEnabledColor), normalDrawable, null);
            view.setBackground(rippleDrawable);
        } else {
            // A state shape is added only when its background or stroke color is set. Otherwise
            // that state falls through to the default entry.
            if (backgroundActivatedColor != Integer.MAX_VALUE || strokeActivatedColor != Integer.MAX_VALUE) {
                int backgroundActivatedColorNew = backgroundActivatedColor == Integer.MAX_VALUE ? backgroundColor : backgroundActivatedColor;
                int strokeActivatedColorNew = strokeActivatedColor == Integer.MAX_VALUE ? strokeColor : strokeActivatedColor;
                applyDrawable(this.activatedDrawable, backgroundActivatedColorNew, strokeActivatedColorNew);
                // StateListDrawable uses the first entry whose states match. This order therefore
                // gives activated priority over pressed, and pressed priority over disabled.
                drawable.addState(new int[]{android.R.attr.state_activated, android.R.attr.state_activated}, this.activatedDrawable);
            }

            if (backgroundPressedColor != Integer.MAX_VALUE || strokePressedColor != Integer.MAX_VALUE) {
                int backgroundPressedColorNew = backgroundPressedColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressedColor;
                int strokePressedColorNew = strokePressedColor == Integer.MAX_VALUE ? strokeColor : strokePressedColor;
                applyDrawable(this.pressedDrawable, backgroundPressedColorNew, strokePressedColorNew);
                drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_pressed}, this.pressedDrawable);
            }

            if (backgroundEnabledColor != Integer.MAX_VALUE || strokeEnabledColor != Integer.MAX_VALUE) {
                int backgroundEnabledColorNew = backgroundEnabledColor == Integer.MAX_VALUE ? backgroundColor : backgroundEnabledColor;
                int strokeEnabledColorNew = strokeEnabledColor == Integer.MAX_VALUE ? strokeColor : strokeEnabledColor;
                applyDrawable(this.enabledDrawable, backgroundEnabledColorNew, strokeEnabledColorNew);
                // The negated attribute matches only while the view is not enabled, so the
                // *Enabled* colors paint the disabled state.
                drawable.addState(new int[]{-android.R.attr.state_enabled}, this.enabledDrawable);
            }

            // The empty state set matches every state, so it must stay last as the fallback.
            drawable.addState(new int[]{}, this.normalDrawable);

            // View.setBackground exists only from API 16; older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }

        // Text colors are applied only to TextView and its subclasses; for other views only the
        // background changes.
        if(view instanceof TextView || view instanceof EditText) {
            TextView textView = (TextView)view;
            this.textColor = this.textColor == Integer.MAX_VALUE ? textView.getTextColors().getDefaultColor() : this.textColor;
            if (this.textColor != Integer.MAX_VALUE || this.textPressedColor != Integer.MAX_VALUE
                    || this.textEnabledColor != Integer.MAX_VALUE || this.textActivatedColor != Integer.MAX_VALUE) {

                // Each unset state falls back to the resolved textColor.
                int textPressedColorNew = this.textPressedColor == Integer.MAX_VALUE ? this.textColor : this.textPressedColor;
                int textActivatedColorNew = this.textActivatedColor == Integer.MAX_VALUE ? this.textColor : this.textActivatedColor;
                int textEnabledColorNew = this.textEnabledColor == Integer.MAX_VALUE ? this.textColor : this.textEnabledColor;

                // Example: textColor black and textPressedColor red, with the rest unset, gives
                // pressed red, activated black, focused red, disabled black and default black.
                ColorStateList textColorStateList = createTextColorList(this.textColor, textPressedColorNew, textActivatedColorNew, textEnabledColorNew);
                textView.setTextColor(textColorStateList);
            }
        }

    }

    public int getRadius() {
        return radius;
    }

    public void setWidthHeightEqualEnable(boolean widthHeightEqualEnable) {
        this.widthHeightEqualEnable = widthHeightEqualEnable;
        refreshView();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; for example, 14 sp at
     * scaledDensity 2.0 gives 28.
     */
    protected int spToPx(float spValue) {
        float fontScale = this.context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5F);
    }

    public void setBackgroundActivatedColor(int backgroundActivatedColor) {
        this.backgroundActivatedColor = backgroundActivatedColor;
        refreshView();
    }

    public void setRadius(int radius, boolean isDp) {
        this.radius = isDp ? dpToPx(radius) : radius;
        refreshView();
    }

    public void setRadiusHalfHeightEnable(boolean radiusHalfHeightEnable) {
        this.radiusHalfHeightEnable = radiusHalfHeightEnable;
        refreshView();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Example: 1.5 dp at density 2.625 gives 3.9375 + 0.5 = 4.4375, which truncates to 4 px.
     */
    protected int dpToPx(float dpValue) {
        float scale = this.context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * Any non-zero corner switches to per-corner mode, where the uniform radius is ignored and
     * corners left at 0 stay square. For example, topLeftRadius 8 alone rounds only that corner.
     */
    private void applyDrawable(GradientDrawable drawable, int fillColor, int strokeColor) {
        drawable.setColor(fillColor);
        if (this.topLeftRadius > 0 || this.topRightRadius > 0 || this.bottomRightRadius > 0 || this.bottomLeftRadius > 0) {
            int topLeftRadius = this.topLeftRadius;
            this.cornerRadii[0] = (float) topLeftRadius;
            this.cornerRadii[1] = (float) topLeftRadius;
            int topRightRadius = this.topRightRadius;
            this.cornerRadii[2] = (float) topRightRadius;
            this.cornerRadii[3] = (float) topRightRadius;
            int bottomRightRadius = this.bottomRightRadius;
            this.cornerRadii[4] = (float) bottomRightRadius;
            this.cornerRadii[5] = (float) bottomRightRadius;
            int bottomLeftRadius = this.bottomLeftRadius;
            this.cornerRadii[6] = (float) bottomLeftRadius;
            this.cornerRadii[7] = (float) bottomLeftRadius;
            drawable.setCornerRadii(this.cornerRadii);
        } else {
            drawable.setCornerRadius((float) this.radius);
        }
        // Every state shape shares strokeWidth; only its stroke color differs.
        drawable.setStroke(this.strokeWidth, strokeColor);
    }

    /**
     * Also used for ripple colors. ColorStateList takes the first matching row: pressed,
     * activated, focused (which reuses the pressed color), disabled, then the empty default row,
     * which must stay last.
     */
    @RequiresApi(Build.VERSION_CODES.HONEYCOMB)
    private ColorStateList createTextColorList(int normalColor, int pressedColor, int activatedColor, int enabledColor) {
        int[][] states = new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_activated}, {android.R.attr.state_focused}, {-android.R.attr.state_enabled}, new int[0]};
        int[] colors = new int[]{pressedColor, activatedColor, pressedColor, enabledColor, normalColor};
        return new ColorStateList(states, colors);
    }


}
