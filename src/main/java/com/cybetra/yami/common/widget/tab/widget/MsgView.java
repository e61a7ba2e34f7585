/*
 * Styles are set in code after super runs, so they override any matching XML attributes: a rounded
 * red fill, small white centred text and density-scaled side padding.
 */
package com.cybetra.yami.common.widget.tab.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red badge: a dot, or a count in a red pill.
 */
public class MsgView extends AppCompatTextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF2F31"));
        // A 100 px radius exceeds half the height of a small badge, so GradientDrawable clamps it
        // and both ends come out fully round.
        background.setCornerRadius(100f);
        setBackground(background);
        setTextColor(Color.WHITE);
        // Without a unit this is in sp, so 10 scales with the user's font size.
        setTextSize(10);
        setGravity(Gravity.CENTER);
        // 4 dp in pixels, truncated: at density 2.75 this gives 11.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }
}
