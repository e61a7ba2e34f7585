/*
 * Forwards a tap on a placeholder row's create-room button to the game room adapter's listener.
 * The listener is read at tap time, and the tap is ignored while it is null.
 */
package com.cybetra.yami.ui.home.adapter;

import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;

class CreateGameRoomClickListener extends SafeClickListener {
    final GameRoomAdapter adapter;

    CreateGameRoomClickListener(GameRoomAdapter gameRoomAdapter) {
        this.adapter = gameRoomAdapter;
    }

    @Override
    protected void onSingleClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onCreateRoomClick();
        }
    }
}
