/*
 * Links the gift hint window to the panel's show animation. The hint is told the plugin is hidden
 * when the animation starts, and shown once it ends.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.animation.Animation;

class GiftHintAnimationListener implements Animation.AnimationListener {
    final ChatRoomGiftPluginFragment fragment;

    GiftHintAnimationListener(ChatRoomGiftPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The hint view may be null, so each access is checked.
        if (fragment.mGiftHintWindowView != null)
            fragment.mGiftHintWindowView.setPluginShow(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // onPanelShown runs before the hint view is told the plugin is showing.
        this.fragment.onPanelShown();
        if (fragment.mGiftHintWindowView != null)
            fragment.mGiftHintWindowView.setPluginShow(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
