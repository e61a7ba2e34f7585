/*
 * Passes the clicked view on to EditUserInfoActivity.onClick, leaving the activity to choose the
 * action by view; ButterKnife's DebouncingOnClickListener base ignores a repeat click arriving
 * before its debounce resets.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditUserInfoSignOrDeleteSecondPhotoClickListener extends DebouncingOnClickListener {
    final EditUserInfoActivity_ViewBinding binding;
    final EditUserInfoActivity activity;

    EditUserInfoSignOrDeleteSecondPhotoClickListener(EditUserInfoActivity_ViewBinding binding, EditUserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
