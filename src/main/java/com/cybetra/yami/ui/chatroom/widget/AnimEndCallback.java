/*
 * Animation listener that, when an animation ends, asks the owning animator's host to hide the
 * topic panel; other callbacks keep the adapter's default behaviour.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.animation.Animation;

import com.quatatec.plus.statistic.animation.AnimationListenerAdapter;

class AnimEndCallback extends AnimationListenerAdapter {
    final ChatRoomHeadAnimator owner;

    AnimEndCallback(ChatRoomHeadAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        this.owner.host.hideTopicPanel();
    }
}
