/*
 * Finishes hiding a GiftHfLayout after its exit animation. The animation group is set to GONE, so
 * it gives up its space, while the number row only becomes INVISIBLE and keeps its space. Any null
 * view is skipped, and the layout's hideCallback, if set, is then told that the hide is done.
 */
package com.cybetra.yami.ui.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

class GiftHfHideListener extends AnimatorListenerAdapter {


    final GiftHfLayout layout;

    GiftHfHideListener(GiftHfLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        LinearLayout animationGroup = layout.animation_group;
        if (animationGroup != null) {
            animationGroup.setVisibility(View.GONE);
        }
        LinearLayout animationNum = layout.animation_num;
        if (animationNum != null) {
            animationNum.setVisibility(View.INVISIBLE);
        }
        if (layout.hideCallback != null) {
            layout.hideCallback.onHide();
        }
    }
}
