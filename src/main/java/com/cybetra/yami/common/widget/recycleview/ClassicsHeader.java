/*
 * A fixed, centred line of grey text, set once in the constructor; nothing here changes it while a
 * refresh runs.
 */
package com.cybetra.yami.common.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cybetra.yami.R;

/**
 * The pull-to-refresh header of the home lists: a line of text above the list.
 */
public class ClassicsHeader extends TextView {

    /**
     * Delegates so that headers made in code and headers inflated from XML get the same style.
     */
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 8dp above and below, and none at the sides.
        int pad = getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
        setPadding(0, pad, 0, pad);
        setTextColor(ContextCompat.getColor(context, R.color.color_AEB0B3));
        setText(R.string.common_pull_refresh);
    }
}
