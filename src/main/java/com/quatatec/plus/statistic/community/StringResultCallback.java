/*
 * Accepts a string response and drops it on success, because onSuccess is empty and does not call
 * the base version.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;

class StringResultCallback extends BaseHttpObserver<String> {

    final CommentPresenter presenter;

    StringResultCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(String httpRequestResult) {

    }

}
