/*
 * Observer for a HomePresenter2 request with an untyped reply; it overrides nothing, so the base
 * observer handles everything.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

class EmptyObjectCallback extends BaseHttpObserver<Object> {
    final HomePresenter2 owner;
    EmptyObjectCallback(HomePresenter2 owner) {
        super();
        this.owner = owner;
    }

}
