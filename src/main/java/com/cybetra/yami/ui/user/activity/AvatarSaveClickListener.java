package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Debounced clicks on the save button, passed to UserAvatarManagerActivity.onViewClick. */
class AvatarSaveClickListener extends DebouncingOnClickListener {
    final UserAvatarManagerActivity_ViewBinding binding;
    final UserAvatarManagerActivity activity;

    AvatarSaveClickListener(UserAvatarManagerActivity_ViewBinding binding, UserAvatarManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
