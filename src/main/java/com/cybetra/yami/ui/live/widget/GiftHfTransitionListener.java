/*
 * Handles the end of a GiftHfLayout show or hide transition, chosen by the show flag given at
 * construction. After a hide, it sets the animation group's visibility from the flag and calls
 * endCallback. After a show, it marks the layout as shown and arms hideHandler to run hideRunnable
 * after delayMillis, unless the layout is paused.
 */
package com.cybetra.yami.ui.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;

class GiftHfTransitionListener extends AnimatorListenerAdapter {

    final GiftHfLayout layout;
    final boolean show;
    final String visibilityFlag;
    final long delayMillis;

    GiftHfTransitionListener(GiftHfLayout layout, boolean show, String visibilityFlag, long delayMillis) {
        this.layout = layout;
        this.show = show;
        this.visibilityFlag = visibilityFlag;
        this.delayMillis = delayMillis;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!show) {
            if (layout.animation_group != null) {
                // Only the exact string "1" hides the group; null or any other value leaves it
                // visible.
                if (TextUtils.equals(visibilityFlag, "1")) {
                    layout.animation_group.setVisibility(View.GONE);
                } else {
                    layout.animation_group.setVisibility(View.VISIBLE);
                }
            }
            if (layout.endCallback != null) {
                layout.endCallback.onEnd();
            }
        } else {
            layout.shown = show;
            // In this branch show is true, so shown is now true and only isPaused decides; while
            // paused, any pending hide is cancelled.
            if (!layout.shown || layout.isPaused) {
                if (layout.hideHandler != null) {
                    layout.hideHandler.removeCallbacks(layout.hideRunnable);
                }
            } else if (layout.hideHandler != null) {
                // Removing first keeps at most one hide pending and restarts the delay from this
                // transition's end.
                layout.hideHandler.removeCallbacks(layout.hideRunnable);
                layout.hideHandler.postDelayed(layout.hideRunnable, delayMillis);
            }
        }
    }
}
