/*
 * A text view whose background comes from a RadiusViewHelper reading its attributes. The
 * background is applied at construction, and the radius is recomputed from the height after a
 * resizing layout when half-height mode is on.
 */
package com.garrolia.pick.core.widget.radius;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with the rounded, stroked, per-state background of the rv_* attributes (RadiusViewHelper).
 */
public class RadiusTextView extends AppCompatTextView {
    private final RadiusViewHelper helper;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RadiusViewHelper(this, context, attrs);
        helper.refreshView();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The radius is recomputed only when the bounds changed. Halving rounds down, so a height
        // of 33 gives 16.
        if (changed && helper.isRadiusHalfHeightEnable()) {
            helper.setRadius(getHeight() / 2, false);
        }
    }
}
