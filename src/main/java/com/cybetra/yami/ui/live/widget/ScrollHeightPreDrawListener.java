/*
 * One-shot pre-draw hook that caps a scroll view's height. If the measured height exceeds
 * maxHeight, the given layout params take that height and are applied. It then unregisters itself
 * from the anchor view's tree observer and returns false, which cancels this draw so the capped
 * layout is drawn on the next pass.
 */
package com.cybetra.yami.ui.live.widget;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

class ScrollHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final LiveAnchorInformation information;
    final NestedScrollView scrollView;
    final int maxHeight;
    final FrameLayout.LayoutParams params;

    ScrollHeightPreDrawListener(LiveAnchorInformation information, NestedScrollView scrollView, int maxHeight, FrameLayout.LayoutParams params) {
        this.information = information;
        this.scrollView = scrollView;
        this.maxHeight = maxHeight;
        this.params = params;
    }

    @Override
    public boolean onPreDraw() {

        if (scrollView.getMeasuredHeight() > maxHeight) {

            params.height = maxHeight;
            scrollView.setLayoutParams(params);
        }
        information.anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
};
