package com.cybetra.yami.ui.live.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** When a long banner text has scrolled through, hides the banner (LiveAnimUtils.pendingLayout). */
final class ScrollResetListener extends AnimatorListenerAdapter {

    @Override
    public void onAnimationEnd(Animator animation) {
        if (LiveAnimUtils.pendingLayout != null) {
            LiveAnimUtils.pendingLayout.setVisibility(View.GONE);
        }
    }
}
