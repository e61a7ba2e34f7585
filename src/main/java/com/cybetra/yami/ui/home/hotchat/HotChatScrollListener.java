package com.cybetra.yami.ui.home.hotchat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * New messages follow the list only while it shows its last message. Scrolling back up stops
 * that; reaching the end again clears the unread badge and resumes it.
 */
class HotChatScrollListener extends RecyclerView.OnScrollListener {
    final HotChatRoomDialogFragment fragment;

    HotChatScrollListener(HotChatRoomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (manager instanceof LinearLayoutManager && adapter != null) {
            int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            boolean atEnd = last >= adapter.getItemCount() - 1;
            fragment.setLoadingVisible(atEnd);
            if (atEnd) {
                fragment.unreadCount = 0;
                fragment.newMessageView.setVisibility(android.view.View.GONE);
            }
        }
    }
}
