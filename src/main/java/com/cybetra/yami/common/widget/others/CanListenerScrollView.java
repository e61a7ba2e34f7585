package com.cybetra.yami.common.widget.others;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view whose scrolling others can follow (NestedScrollView's scroll change listener).
 */
public class CanListenerScrollView extends NestedScrollView {

    public CanListenerScrollView(Context context) {
        super(context);
    }

    public CanListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
