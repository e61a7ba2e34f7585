package com.cybetra.yami.ui.home.widget.redpackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Hides the banner when its slide-through ends and tells the marquee listener, which plays the
 * next queued notice.
 */
class XtgMarqueeAnimatorListener extends AnimatorListenerAdapter {
    final XtgMarqueeView view;

    XtgMarqueeAnimatorListener(XtgMarqueeView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.hide();
        if (view.animListener != null) {
            view.animListener.onAnimationEnd();
        }
    }
}
