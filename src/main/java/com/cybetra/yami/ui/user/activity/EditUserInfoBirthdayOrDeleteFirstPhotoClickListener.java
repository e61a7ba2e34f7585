/*
 * Forwards each click to EditUserInfoActivity.onClick with the tapped view itself, so the activity
 * decides by view what to do; extending ButterKnife's DebouncingOnClickListener means a second
 * click before the debounce resets never reaches doClick.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditUserInfoBirthdayOrDeleteFirstPhotoClickListener extends DebouncingOnClickListener {
    final EditUserInfoActivity_ViewBinding binding;
    final EditUserInfoActivity activity;

    EditUserInfoBirthdayOrDeleteFirstPhotoClickListener(EditUserInfoActivity_ViewBinding binding, EditUserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
