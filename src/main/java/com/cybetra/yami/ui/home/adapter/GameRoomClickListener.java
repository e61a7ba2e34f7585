/*
 * Reports a tap on a game room card to the adapter's listener with the position and room captured
 * when the card was bound. The listener is read at tap time, so it can be set after binding, and a
 * null listener ignores the tap.
 */
package com.cybetra.yami.ui.home.adapter;

import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.ui.home.bean.GameRoomBean;

class GameRoomClickListener extends SafeClickListener {
    final GameRoomAdapter adapter;
    final int position;
    final GameRoomBean room;

    GameRoomClickListener(GameRoomAdapter gameRoomAdapter, int i, GameRoomBean bean) {
        this.adapter = gameRoomAdapter;
        this.position = i;
        this.room = bean;
    }

    @Override
    protected void onSingleClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onGameRoomClick(position, room);
        }
    }
}
