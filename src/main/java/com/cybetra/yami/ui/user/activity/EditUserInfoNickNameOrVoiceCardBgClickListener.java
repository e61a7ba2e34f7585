/*
 * Passes a click on to EditUserInfoActivity.onClick together with the view, so the activity can
 * tell the source apart. ButterKnife's debouncing base swallows repeat clicks until the main
 * thread re-enables them.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditUserInfoNickNameOrVoiceCardBgClickListener extends DebouncingOnClickListener {
    final EditUserInfoActivity_ViewBinding binding;
    final EditUserInfoActivity activity;

    EditUserInfoNickNameOrVoiceCardBgClickListener(EditUserInfoActivity_ViewBinding binding, EditUserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
