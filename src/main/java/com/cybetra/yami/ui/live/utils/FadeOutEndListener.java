package com.cybetra.yami.ui.live.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

/** Hides the layout once it has faded out, and makes it opaque again for its next showing. */
final class FadeOutEndListener extends AnimatorListenerAdapter {
    final RelativeLayout layout;

    FadeOutEndListener(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.setVisibility(View.GONE);
        layout.setAlpha(1f);
    }
}
