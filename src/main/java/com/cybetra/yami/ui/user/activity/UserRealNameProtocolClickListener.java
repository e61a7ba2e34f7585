/*
 * Forwards a click to UserRealNameProtocolActivity.onClick together with the clicked view.
 * ButterKnife's debouncing base ignores further clicks until its posted re-enable runs on the main
 * thread.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserRealNameProtocolClickListener extends DebouncingOnClickListener {
    final UserRealNameProtocolActivity_ViewBinding binding;
    final UserRealNameProtocolActivity activity;

    UserRealNameProtocolClickListener(UserRealNameProtocolActivity_ViewBinding binding, UserRealNameProtocolActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
