/*
 * Dialog callback for taking a free seat: confirming asks the head view to go up on the seat
 * number given at construction, and cancelling does nothing.
 */
package com.cybetra.yami.ui.chatroom.widget;

import com.cybetra.yami.common.utils.DialogUtils;

/** "上麦" on a free seat. */
class MicUpConfirmListener implements DialogUtils.DialogCallback {
    final ChatRoomHeadView headView;
    final int number;

    MicUpConfirmListener(ChatRoomHeadView headView, int number) {
        this.headView = headView;
        this.number = number;
    }

    @Override
    public void onConfirm() {
        headView.requestMicUp(number);
    }

    @Override
    public void onCancel() {
    }
}
