/*
 * Leaves handling to BaseHttpObserver: success goes through passThrough, a protected hook that
 * calls the base onSuccess, while failure and error call the base versions directly.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;

class PassThroughStringCallback extends BaseHttpObserver<String> {

    final CommentPresenter presenter;


    PassThroughStringCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(String httpRequestResult) {
        passThrough(httpRequestResult);
    }

    /**
     * A subclass that overrides this replaces the success handling without touching onSuccess.
     */
    protected void passThrough(String httpRequestResult) {
        super.onSuccess(httpRequestResult);
    }

    @Override
    protected void onFailure(String errorMsg) {
        super.onFailure(errorMsg);
    }

    @Override
    protected void onError(String msg, int errCode) {
        super.onError(msg, errCode);
    }
}
