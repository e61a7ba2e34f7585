/*
 * A white text view that starts with the default gender-choice hint; setContent replaces it with
 * any text.
 */
package com.cybetra.yami.ui.home.module.matching;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Tip bubble above the gender selector.
 */
public class MatchingSelectTipView extends AppCompatTextView {

    public MatchingSelectTipView(Context context) {
        this(context, null);
    }

    public MatchingSelectTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setText("选择想要匹配的性别");
    }

    /**
     * Overwrites the hint entirely; null and empty values are simply passed on to setText.
     */
    public void setContent(String content) {
        setText(content);
    }
}
