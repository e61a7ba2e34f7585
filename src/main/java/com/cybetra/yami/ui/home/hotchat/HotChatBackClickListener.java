/*
 * Debounced click handler that passes the clicked view to the activity's onViewClick, where the
 * view's id decides what happens. ButterKnife's debouncing base drops rapid repeated clicks.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotChatBackClickListener extends DebouncingOnClickListener {
    final HotChatRoomActivity_ViewBinding binding;
    final HotChatRoomActivity target;

    HotChatBackClickListener(HotChatRoomActivity_ViewBinding binding, HotChatRoomActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClick(view);
    }
}
