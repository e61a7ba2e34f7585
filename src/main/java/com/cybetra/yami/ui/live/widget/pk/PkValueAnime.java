/*
 * Plays one gain on a PkNumberView: it sets the "+N" text, shows the view, and over 800 ms lifts
 * it by its own height plus 20 px while fading it to transparent. When the animation ends, the
 * view is hidden and its position and alpha are restored. Only one AnimatorSet is kept, so a new
 * play or a release cancels the one still running.
 */
package com.cybetra.yami.ui.live.widget.pk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** Floats a PkNumberView up and fades it out (800 ms). */
public class PkValueAnime {
    private final PkNumberView numberView;
    private AnimatorSet animator;

    public PkValueAnime(PkNumberView numberView) {
        this.numberView = numberView;
    }

    public void play(int value) {
        if (numberView == null) {
            return;
        }
        // AnimatorSet.cancel also calls onAnimationEnd, so the view is reset before this play sets
        // it up again.
        if (animator != null) {
            animator.cancel();
        }
        numberView.setNumber(value);
        numberView.setVisibility(View.VISIBLE);
        animator = new AnimatorSet();
        // The height is read at play time: a 40 px view rises to -60 px, but a view not yet laid
        // out (height 0) rises only 20 px.
        animator.playTogether(ObjectAnimator.ofFloat(numberView, "translationY", 0f, -numberView.getHeight() - 20f),
                ObjectAnimator.ofFloat(numberView, "alpha", 1f, 0f));
        animator.setDuration(800);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                numberView.setVisibility(View.INVISIBLE);
                numberView.setTranslationY(0f);
                numberView.setAlpha(1f);
            }
        });
        animator.start();
    }

    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
