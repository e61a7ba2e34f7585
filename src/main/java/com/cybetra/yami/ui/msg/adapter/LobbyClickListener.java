/*
 * Forwards a click on one lobby row to the adapter's callback, passing the row position and the
 * lobby's publish and customer IDs as strings.
 */
package com.cybetra.yami.ui.msg.adapter;

import android.view.View;

import com.cybetra.yami.ui.msg.bean.MsgOrderLobbyBean;

class LobbyClickListener implements View.OnClickListener {

    final MsgOrderLobbyBean.Lobby lobby;
    final int position;
    final MsgLobbyAdapter adapter;

    LobbyClickListener(MsgLobbyAdapter adapter, int position, MsgOrderLobbyBean.Lobby lobby) {
        this.adapter = adapter;
        this.position = position;
        this.lobby = lobby;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, so one set after the row was bound is still used.
        if (this.adapter.callback != null) {
            this.adapter.callback.onLobbyClick(position, String.valueOf(lobby.publishId), String.valueOf(lobby.customerId));
        }
    }
}
