/*
 * Handles pull-to-refresh and load-more gestures for the chat list by posting tagged events that
 * carry the current tab's live type id. Refresh also reloads the fragment's data and asks the rank
 * list to refresh.
 */
package com.cybetra.yami.ui.main.fragment;

import androidx.annotation.NonNull;

import com.quatatec.plus.statistic.util.EventPoster;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class ChatListRefreshListener implements OnRefreshLoadMoreListener {
    final ChatListenerFragment fragment;

    ChatListRefreshListener(ChatListenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The id lookup runs only once categories exist. The sliding tab layout's current tab
        // index is used directly as the index into liveCategories.
        if (fragment.liveCategories != null) {
            EventPoster.post("home_live_refresh", fragment.liveCategories.get(fragment.slidingTagLayout.getCurrentTab()).liveTypeId);
        }
        fragment.reloadData();
        EventPoster.post("refreshChatRankList", "");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (fragment.liveCategories != null) {
            EventPoster.post("HOME_LIVE_LOAD_MORE", fragment.liveCategories.get(fragment.slidingTagLayout.getCurrentTab()).liveTypeId);
        }
    }
}
