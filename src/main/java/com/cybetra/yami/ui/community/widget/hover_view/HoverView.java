package com.cybetra.yami.ui.community.widget.hover_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The panel a HoverViewContainer drags between its states.
 */
public class HoverView extends FrameLayout {

    public HoverView(Context context) {
        super(context);
    }

    public HoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
