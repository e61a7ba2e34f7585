/*
 * Click handler that opens UserRankingListActivity from the fragment's activity with the fixed
 * arguments 2, 1 and 2, whichever view was clicked.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import com.cybetra.yami.ui.user.activity.UserRankingListActivity;

class RankingListClickListener implements View.OnClickListener {
    final PartyChatRoomRankingListFragment fragment;

    RankingListClickListener(final PartyChatRoomRankingListFragment partyChatRoomRankingListFragment) {
        this.fragment = partyChatRoomRankingListFragment;
    }

    @Override
    public void onClick(final View view) {
        UserRankingListActivity.start(this.fragment.activity, 2, 1, 2);
    }
}
