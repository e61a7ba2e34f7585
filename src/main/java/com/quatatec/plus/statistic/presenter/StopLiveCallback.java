/*
 * Observer for a HomePresenter2 stop-live request whose start, finish, success, failure and error
 * hooks all have empty bodies, so the reply is consumed without any view or presenter call from
 * here.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.live.model.StopLiveInfo;

class StopLiveCallback extends BaseHttpObserver<StopLiveInfo> {
    final HomePresenter2 owner;
    StopLiveCallback(HomePresenter2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onStart() {

    }


    @Override
    public void onFinish() {

    }

    @Override
    protected void onSuccess(StopLiveInfo response) {

    }

    @Override
    protected void onFailure(String s) {

    }

    @Override
    protected void onError(String code, int errorCode) {

    }
}
