package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

/**
 * Hands the voice actor's grab state to the lobby, which then grabs or asks first.
 */
class LobbyGrabCheckCallback extends BaseHttpObserver<Integer> {
    final MakeOrderPresenter presenter;

    LobbyGrabCheckCallback(MakeOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(Integer count) {
        presenter.view.setOrderCount(count);
    }
}
