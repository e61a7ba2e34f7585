package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.contract.MainHomeContract;
import com.cybetra.yami.common.http.BaseHttpObserver;

/**
 * Reply of claiming the new user's gift pack: its data is the id of the room to enter, if any.
 */
class NewUserGiftDrawCallback extends BaseHttpObserver<Object> {
    final HomePresenter2 owner;

    NewUserGiftDrawCallback(HomePresenter2 owner) {
        this.owner = owner;
    }

    @Override
    protected void onSuccess(Object roomId) {
        ((MainHomeContract.MainHomeView) owner.view).onNewUserGiftReceived(roomId instanceof String ? (String) roomId : null);
    }

    @Override
    protected void onEmpty() {
        ((MainHomeContract.MainHomeView) owner.view).onNewUserGiftReceived(null);
    }
}
