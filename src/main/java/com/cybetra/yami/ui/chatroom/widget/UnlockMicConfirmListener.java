/*
 * Both buttons of the locked-seat dialog send an unlock for the seat number through the room API;
 * confirming also asks the head view to take that seat. Nothing is sent while the API or the room
 * is missing.
 */
package com.cybetra.yami.ui.chatroom.widget;

import com.cybetra.yami.common.utils.DialogUtils;

/** The manager's choice on a locked seat: "解锁并上麦" unlocks and takes it, "解锁" unlocks it. */
class UnlockMicConfirmListener implements DialogUtils.DialogCallback {
    final ChatRoomHeadView headView;
    final int number;

    UnlockMicConfirmListener(ChatRoomHeadView headView, int number) {
        this.headView = headView;
        this.number = number;
    }

    @Override
    public void onConfirm() {
        if (headView.roomApi != null && headView.roomBean != null) {
            // The unlock request goes out before the mic-up request.
            headView.roomApi.operateMic(headView.roomBean.roomId, number, com.quatatec.plus.statistic.presenter.RoomApi.MIC_UNLOCK);
            headView.requestMicUp(number);
        }
    }

    @Override
    public void onCancel() {
        if (headView.roomApi != null && headView.roomBean != null) {
            headView.roomApi.operateMic(headView.roomBean.roomId, number, com.quatatec.plus.statistic.presenter.RoomApi.MIC_UNLOCK);
        }
    }
}
