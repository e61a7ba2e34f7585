/*
 * Waits for the first global layout of a RedPackageMarqueeView, then records its laid-out width
 * and starts its animation.
 */
package com.cybetra.yami.ui.home.widget.redpackage;

import android.view.ViewTreeObserver;

class RedPackageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RedPackageMarqueeView view;

    RedPackageLayoutListener(RedPackageMarqueeView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first so that later layout passes don't restart the animation.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        view.viewWidth = view.getWidth();
        view.startAnimation();
    }
}
