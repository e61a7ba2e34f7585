/*
 * Ties lobby refresh messages to scrolling: when the list comes to rest (state 0, idle) it sets
 * refreshing and queues message 1; any other state clears the flag and drops pending message 1.
 */
package com.cybetra.yami.ui.msg.fragment;

import androidx.recyclerview.widget.RecyclerView;

class OrderLobbyScrollListener extends RecyclerView.OnScrollListener {
     final MessageOrderLobby lobby;

    OrderLobbyScrollListener(MessageOrderLobby owner) {
        this.lobby = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == 0) {
            lobby.refreshing = true;
            lobby.refreshHandler.sendEmptyMessage(1);
        } else {
            lobby.refreshing = false;
            lobby.refreshHandler.removeMessages(1);
        }

    }
}
