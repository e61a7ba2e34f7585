/*
 * Applies the result of the delayed refreshBan request from LiveRoomController: chatAllowed
 * becomes true only for banState 0, and then the room view is told. Failures and errors are
 * ignored, so the previous chatAllowed stays in place.
 */
package com.quatatec.plus.statistic.liveroom;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.live.model.RefreshBanBean;

class RefreshBanCallback extends BaseHttpObserver<RefreshBanBean> {
    final LiveRoomController owner;

    RefreshBanCallback(LiveRoomController owner) {
        this.owner = owner;
    }

    @Override
    protected void onSuccess(RefreshBanBean result) {
        if (result.banState == 0) {
            this.owner.chatAllowed = true;
        } else {
            this.owner.chatAllowed = false;
        }
        this.owner.listener.onBanStateRefreshed(result);
    }

    @Override
    protected void onFailure(String errorMsg, int code) {
    }

    @Override
    protected void onError(String errorMsg) {
    }

    @Override
    protected void onFinish() {
    }

    @Override
    public void onStart() {
    }
}
