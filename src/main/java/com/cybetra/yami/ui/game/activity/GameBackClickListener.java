/*
 * Debounced listener that the view binding attaches to the back button; each accepted click is
 * passed to the activity's onClick, which finishes the screen for that id.
 */
package com.cybetra.yami.ui.game.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameBackClickListener extends DebouncingOnClickListener {
    final GameMainActivity_ViewBinding binding;
    final GameMainActivity activity;

    GameBackClickListener(GameMainActivity_ViewBinding binding, GameMainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
