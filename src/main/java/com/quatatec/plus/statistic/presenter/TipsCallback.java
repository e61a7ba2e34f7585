package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

/**
 * Reply after a tip's action (onTipsShown): the request reports it, so no hook is overridden and
 * BaseHttpObserver handles the reply.
 */
class TipsCallback extends BaseHttpObserver<Object> {
    final HomePresenter2 owner;
    final String tipsId;

    TipsCallback(HomePresenter2 owner, String tipsId) {
        this.owner = owner;
        this.tipsId = tipsId;
    }
}
