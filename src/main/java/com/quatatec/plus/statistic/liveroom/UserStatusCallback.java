/*
 * Observer of an anchor status request that relays the result to owner.listener, which must
 * already be set.
 */
package com.quatatec.plus.statistic.liveroom;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;

/** Hands the anchor's status (follow, level) to the room's view. */
class UserStatusCallback extends BaseHttpObserver<CustomerCenterBean> {
    final LiveRoomBase owner;

    UserStatusCallback(LiveRoomBase owner) {
        this.owner = owner;
    }

    @Override
    protected void onSuccess(CustomerCenterBean customer) {
        owner.listener.onUserStatus(customer);
    }

    /**
     * Failures are ignored, leaving the view's last status unchanged.
     */
    @Override
    protected void onError(String errorMsg) {
    }
}
