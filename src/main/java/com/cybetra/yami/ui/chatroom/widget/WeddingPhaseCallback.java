package com.cybetra.yami.ui.chatroom.widget;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.chatroom.model.WeddingPhaseBean;
import com.quatatec.plus.statistic.toast.ToastHelper;

/** The wedding's phase, on entering the room or after the host moved it on: the head follows it. */
public class WeddingPhaseCallback extends BaseHttpObserver<WeddingPhaseBean> {
    final ChatRoomHeadView headView;

    WeddingPhaseCallback(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    protected void onSuccess(WeddingPhaseBean phase) {
        if (headView.crStepView == null) {
            return;
        }
        headView.applyWeddingPhase(phase);
    }

    @Override
    protected void onError(String msg) {
        ToastHelper.show(msg);
    }
}
