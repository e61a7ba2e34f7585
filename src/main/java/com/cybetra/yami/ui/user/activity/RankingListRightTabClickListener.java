/*
 * Hands the clicked view to UserRankingListActivity.onClick, where the activity decides by view.
 * The debouncing base ignores clicks that come before its posted re-enable has run.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RankingListRightTabClickListener extends DebouncingOnClickListener {
    final UserRankingListActivity_ViewBinding binding;
    final UserRankingListActivity activity;

    RankingListRightTabClickListener(UserRankingListActivity_ViewBinding binding, UserRankingListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
