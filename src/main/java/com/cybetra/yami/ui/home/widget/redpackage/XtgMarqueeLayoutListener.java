package com.cybetra.yami.ui.home.widget.redpackage;

import android.view.ViewTreeObserver;

/**
 * Waits for the first layout pass that gives the banner a width, then starts its animation once.
 */
class XtgMarqueeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XtgMarqueeView view;

    XtgMarqueeLayoutListener(XtgMarqueeView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        view.viewWidth = view.getWidth();
        view.startAnimation();
    }
}
