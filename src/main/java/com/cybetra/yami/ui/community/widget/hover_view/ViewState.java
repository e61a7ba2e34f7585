package com.cybetra.yami.ui.community.widget.hover_view;

import android.view.View;

/**
 * Where a HoverView rests in its container: filling it, covering its lower half, or below it.
 */
public enum ViewState {
    FILL,
    HOVER,
    CLOSE;

    /**
     * The view's top for this state, in its container's coordinates.
     */
    public int getTop(HoverView hoverView) {
        View parent = (View) hoverView.getParent();
        int height = parent == null ? 0 : parent.getHeight();
        switch (this) {
            case FILL:
                return 0;
            case HOVER:
                return height / 2;
            default:
                return height;
        }
    }
}
