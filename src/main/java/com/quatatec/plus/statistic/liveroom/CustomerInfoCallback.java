/*
 * Observer of an anchor profile request that relays the result to the owning room's listener;
 * failures are ignored.
 */
package com.quatatec.plus.statistic.liveroom;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;

/** Hands the anchor's profile to the room's view. */
class CustomerInfoCallback extends BaseHttpObserver<CustomerCenterBean> {
    final LiveRoomBase owner;

    CustomerInfoCallback(LiveRoomBase owner) {
        this.owner = owner;
    }

    @Override
    protected void onSuccess(CustomerCenterBean customer) {
        // owner.listener is used without a null check, so it must be set before the reply arrives.
        owner.listener.onCustomerInfo(customer);
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
