/*
 * Observer for a HomePresenter2 request with an untyped reply; it overrides nothing, so the base
 * observer handles everything.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

class LiveEmptyCallback extends BaseHttpObserver<Object> {
    final HomePresenter2 owner;
    LiveEmptyCallback(HomePresenter2 owner) {
        super();
        this.owner = owner;
    }

}
