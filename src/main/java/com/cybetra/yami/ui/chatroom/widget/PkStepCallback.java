package com.cybetra.yami.ui.chatroom.widget;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.live.im.messagebean.MessagePartyPkProfitBean;
import com.quatatec.plus.statistic.toast.ToastHelper;

/** The PK mode moved on; the new stage is applied as the room's PK message would be. */
public class PkStepCallback extends BaseHttpObserver<MessagePartyPkProfitBean> {
    final ChatRoomHeadView headView;
    final boolean createNewKey;

    PkStepCallback(ChatRoomHeadView headView, boolean createNewKey) {
        this.headView = headView;
        this.createNewKey = createNewKey;
    }

    @Override
    protected void onSuccess(MessagePartyPkProfitBean result) {
        if (headView.crStepView != null) {
            headView.onPkStateChanged(result);
        }
    }

    @Override
    protected void onError(String msg) {
        ToastHelper.show(msg);
    }
}
