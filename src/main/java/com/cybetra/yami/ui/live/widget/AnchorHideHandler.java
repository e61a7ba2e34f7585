/*
 * Shrinks the anchor view to nothing over 200 ms when a message carrying the information object's
 * hide code arrives, and ignores any other message code. Once the shrink ends,
 * ScaleOutAnimationListener asks the information object to hide itself.
 */
package com.cybetra.yami.ui.live.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

class AnchorHideHandler  extends Handler {

    final LiveAnchorInformation information;

    AnchorHideHandler(LiveAnchorInformation information,Looper looper)
    {
        super(looper);
        this.information=information;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == information.hideMessageWhat)
        {
            // The pivot sits at 90% of the view's width and 10% of its height, so the view
            // collapses toward its upper-right area.
            ScaleAnimation scaleAnimation=new ScaleAnimation(1F,0F,1F,0F,Animation.RELATIVE_TO_SELF,
                    0.9F,Animation.RELATIVE_TO_SELF,0.1F);
            scaleAnimation.setDuration(200);
            scaleAnimation.setFillAfter(false);
            scaleAnimation.setRepeatCount(0);
            information.anchorView.startAnimation(scaleAnimation);

            // The listener is attached after startAnimation, yet it still gets the end callback
            // because the animation runs on later draw passes.
            scaleAnimation.setAnimationListener(new ScaleOutAnimationListener(this));
        }
    }
};
