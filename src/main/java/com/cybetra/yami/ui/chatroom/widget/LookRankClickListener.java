package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;
import android.widget.PopupWindow;

import com.cybetra.yami.ui.live.im.utils.ImUtils;
import com.quatatec.plus.statistic.util.EventPoster;

/** "查看榜单" in the volume tip: closes the tip and opens the room's rank list. */
class LookRankClickListener implements View.OnClickListener {
    final RoomTipController controller;
    final PopupWindow popupWindow;

    LookRankClickListener(RoomTipController controller, PopupWindow popupWindow) {
        this.controller = controller;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        EventPoster.post("ON_CLICK_LIVE_RANK", ImUtils.roomId);
    }
}
