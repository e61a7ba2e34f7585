/*
 * Forwards the clicked view to UserRankingListActivity.onClick. ButterKnife's debouncing base
 * drops repeat clicks until the main thread runs its posted re-enable.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RankingListLeftTabClickListener extends DebouncingOnClickListener {
    final UserRankingListActivity_ViewBinding binding;
    final UserRankingListActivity activity;

    RankingListLeftTabClickListener(UserRankingListActivity_ViewBinding binding, UserRankingListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
