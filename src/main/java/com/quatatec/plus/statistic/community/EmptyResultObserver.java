/*
 * Drops the string result of a successful DynamicDetailPresenter request through an empty
 * onSuccess; every other callback is left to BaseHttpObserver.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;

class EmptyResultObserver extends BaseHttpObserver<String> {
    final DynamicDetailPresenter handler;

    EmptyResultObserver(DynamicDetailPresenter handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected void onSuccess(String data) {
    }
}
