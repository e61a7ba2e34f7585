/*
 * Turns the live-state reply into the view's red dot, visible only when liveState equals 1; a null
 * reply or a failure calls owner.onNewUserGiftShown instead. The start and finish hooks are empty.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.live.model.LiveStateBean;

class LiveStateCallback extends BaseHttpObserver<LiveStateBean> {
    final HomePresenter2 owner;
    LiveStateCallback(HomePresenter2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onSuccess(LiveStateBean response) {
        if (null != response) {
            owner.view.setRedDotVisible(response.liveState == 1);
        } else {
            owner.onNewUserGiftShown();
        }
    }

    @Override
    protected void onFailure(String e) {
        owner.onNewUserGiftShown();
    }

    @Override
    protected void onStart() {

    }

    @Override
    public void onFinish() {

    }
}
