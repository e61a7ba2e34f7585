package com.cybetra.yami.ui.chatroom.widget;

import com.cybetra.yami.ui.chatroom.model.CRMicListBean;

/** The heart chosen in the friends mode's third step is sent to the server. */
class ChooseHeartCallback implements ChooseHeartDialog.OnChooseListener {
    final ChatRoomHeadView headView;

    ChooseHeartCallback(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onChoose(CRMicListBean chosen) {
        if (headView.roomApi != null && headView.roomBean != null) {
            headView.roomApi.chooseHeart(headView.roomBean.roomId, chosen.customerId);
        }
    }
}
