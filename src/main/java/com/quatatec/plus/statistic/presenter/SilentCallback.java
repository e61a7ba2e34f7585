/*
 * Observer for RoomPresenter.onRelationChanged. onNext is overridden without calling super, so the
 * base class's per-result handling is skipped.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

/**
 * Ignores the response.
 */
class SilentCallback extends BaseHttpObserver {
    final RoomPresenter presenter;

    SilentCallback(RoomPresenter roomPresenter) {
        this.presenter = roomPresenter;
    }

    @Override
    public void onNext(Object data) {
    }
}
