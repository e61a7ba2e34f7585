/*
 * Answers the two-button dialog for one free seat, whose number is fixed when the listener is
 * created.
 */
package com.cybetra.yami.ui.chatroom.widget;

import com.cybetra.yami.common.utils.DialogUtils;

/** The manager's choice on a free seat: "上麦" takes it, "锁定麦位" locks it. */
class LockMicConfirmListener implements DialogUtils.DialogCallback {
    final ChatRoomHeadView headView;
    final int number;

    LockMicConfirmListener(ChatRoomHeadView headView, int number) {
        this.headView = headView;
        this.number = number;
    }

    @Override
    public void onConfirm() {
        headView.requestMicUp(number);
    }

    @Override
    public void onCancel() {
        // Locking needs both the room api and the room id; without either, the choice does
        // nothing.
        if (headView.roomApi != null && headView.roomBean != null) {
            headView.roomApi.operateMic(headView.roomBean.roomId, number, com.quatatec.plus.statistic.presenter.RoomApi.MIC_LOCK);
        }
    }
}
