/*
 * Completes the anchor hide started by AnchorHideHandler. Only when the scale-out animation ends
 * does it call hideInformation on the handler's information object, so the panel is hidden after
 * the shrink has played.
 */
package com.cybetra.yami.ui.live.widget;

import android.view.animation.Animation;

import com.quatatec.plus.statistic.anim.AnimationAdapter;

class ScaleOutAnimationListener extends AnimationAdapter {


    final AnchorHideHandler anchorHideHandler;

    ScaleOutAnimationListener(AnchorHideHandler anchorHideHandler){
        this.anchorHideHandler=anchorHideHandler;
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);

        anchorHideHandler.information.hideInformation();

    }
};
