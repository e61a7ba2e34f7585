package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

/**
 * Passes whether the order lobby is open on to the view; no answer counts as closed.
 */
class LobbySwitchCallback extends BaseHttpObserver<Boolean> {
    final MakeOrderPresenter presenter;

    LobbySwitchCallback(MakeOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(Boolean open) {
        presenter.view.setRefreshing(Boolean.TRUE.equals(open));
    }

    @Override
    protected void onEmpty() {
        presenter.view.setRefreshing(false);
    }

    @Override
    protected void onError(String msg, int code) {
        presenter.view.setRefreshing(false);
    }
}
