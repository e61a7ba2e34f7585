/*
 * Opens the chat room behind a tapped child view in the hourly ranking list.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomActivity;
import com.cybetra.yami.ui.live.model.HourRankVO;

class RankItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final PartyChatRoomRankingListFragment fragment;

    RankItemChildClickListener(final PartyChatRoomRankingListFragment partyChatRoomRankingListFragment) {
        this.fragment = partyChatRoomRankingListFragment;
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
        // position indexes the adapter's current data, so the data must match what was bound; an
        // out-of-range position makes List.get throw. The room id is passed on without an
        // emptiness check.
        final HourRankVO hourRankVO = this.fragment.adapter.getData().get(position);
        ChatRoomActivity.start(this.fragment.activity, hourRankVO.getRoomId());
    }
}
