/*
 * Resets the order lobby to its empty state by clearing and redrawing the adapter, then showing
 * the empty view and its hint. Each view changes only when non-null and not already in that state,
 * so repeated runs log nothing further.
 */
package com.cybetra.yami.ui.msg.fragment;

import android.util.Log;
import android.view.View;

class OrderLobbyRefreshRunnable implements Runnable {
     final MessageOrderLobby lobby;

    OrderLobbyRefreshRunnable(MessageOrderLobby owner) {
        this.lobby = owner;
    }

    @Override
    public void run() {
        lobby.lobbyAdapter.clearData();
        lobby.lobbyAdapter.notifyDataSetChanged();
        if (lobby.mLLEmptyView != null && lobby.mLLEmptyView.getVisibility() != View.VISIBLE) {
            Log.i("MessageOrderLobby.class", "view_show");
            lobby.mLLEmptyView.setVisibility(View.VISIBLE);
        }

        if (lobby.mTxtEmptyView != null && !lobby.emptyHint.equals(lobby.mTxtEmptyView.getText().toString())) {
            lobby.mTxtEmptyView.setText(lobby.emptyHint);
            Log.i("MessageOrderLobby.class", "text_show");
        }

    }
}
