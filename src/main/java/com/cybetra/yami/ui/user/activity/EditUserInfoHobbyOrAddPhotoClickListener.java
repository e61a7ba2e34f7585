/*
 * Hands a click to EditUserInfoActivity.onClick with the clicked view, so the activity decides
 * what to do per view. The debouncing base ignores clicks that come before its posted re-enable
 * has run.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditUserInfoHobbyOrAddPhotoClickListener extends DebouncingOnClickListener {
    final EditUserInfoActivity_ViewBinding binding;
    final EditUserInfoActivity activity;

    EditUserInfoHobbyOrAddPhotoClickListener(EditUserInfoActivity_ViewBinding binding, EditUserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
