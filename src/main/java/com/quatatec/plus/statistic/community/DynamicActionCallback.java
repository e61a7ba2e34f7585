/*
 * Observer for like and unlike requests whose replies are ignored; start, end and errors get only
 * the base class's handling.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;

class DynamicActionCallback extends BaseHttpObserver<String> {
    final DynamicPresenter presenter;

    DynamicActionCallback(DynamicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(String data) {
        //empty
    }

}
