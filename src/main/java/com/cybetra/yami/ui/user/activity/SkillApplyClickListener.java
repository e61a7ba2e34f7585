/*
 * Holds the view binding and the activity it was built with; each click the debounce lets through
 * reaches the activity's onClick with the clicked view, which is how the activity tells its
 * buttons apart.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Debounced clicks on the skill task's button, passed to UserVoiceTaskDetailsActivity.onClick. */
class SkillApplyClickListener extends DebouncingOnClickListener {
    final UserVoiceTaskDetailsActivity_ViewBinding binding;
    final UserVoiceTaskDetailsActivity activity;

    SkillApplyClickListener(UserVoiceTaskDetailsActivity_ViewBinding binding, UserVoiceTaskDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
