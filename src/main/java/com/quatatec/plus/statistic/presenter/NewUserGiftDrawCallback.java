package com.quatatec.plus.statistic.presenter;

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
        owner.view.onNewUserGiftReceived(roomId instanceof String ? (String) roomId : null);
    }

    @Override
    protected void onEmpty() {
        owner.view.onNewUserGiftReceived(null);
    }
}
