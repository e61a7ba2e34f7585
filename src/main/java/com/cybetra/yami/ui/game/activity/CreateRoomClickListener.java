/*
 * Debounced listener that the view binding attaches to the create-room button; each accepted click
 * is passed to the activity's onClick, which picks the action by view id.
 */
package com.cybetra.yami.ui.game.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateRoomClickListener extends DebouncingOnClickListener {
    final GameMainActivity_ViewBinding binding;
    final GameMainActivity activity;

    CreateRoomClickListener(GameMainActivity_ViewBinding binding, GameMainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
