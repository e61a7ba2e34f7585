/*
 * Runs once before the topic panel is drawn and shrinks its scroll view to maxHeight when the
 * content measured taller.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

/** Caps the topic's scroll area at maxHeight once, before the panel is first drawn. */
class TopicPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ChatRoomHeadView headView;
    final NestedScrollView scrollView;
    final int maxHeight;
    final FrameLayout.LayoutParams params;

    TopicPreDrawListener(ChatRoomHeadView headView, NestedScrollView scrollView, int maxHeight, FrameLayout.LayoutParams params) {
        this.headView = headView;
        this.scrollView = scrollView;
        this.maxHeight = maxHeight;
        this.params = params;
    }

    @Override
    public boolean onPreDraw() {
        if (headView.topicLayout != null) {
            // Removing itself first makes this a one-time check, not one on every frame.
            headView.topicLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // A measured 600 px with maxHeight 400 gives height 400; a measured 300 px keeps its
        // height.
        if (scrollView.getMeasuredHeight() > maxHeight) {
            params.height = maxHeight;
            scrollView.setLayoutParams(params);
            // Returning false cancels this draw, so the next pass draws with the new height.
            return false;
        }
        return true;
    }
}
