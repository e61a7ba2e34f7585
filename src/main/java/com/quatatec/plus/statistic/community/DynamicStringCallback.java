/*
 * Forwards a successful string response to the view's onResult through notifyView, a protected
 * hook a subclass can override to send the string elsewhere; every other outcome is overridden
 * with an empty body.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;

class DynamicStringCallback extends BaseHttpObserver<String> {

    final CommentPresenter presenter;

    DynamicStringCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(String httpRequestResult) {
        notifyView(httpRequestResult);
    }

    protected void notifyView(String str) {
        presenter.view.onResult(str);
    }

    @Override
    protected void onComplete() {
    }

    @Override
    protected void onFailure(String msg) {
    }

    @Override
    protected void onError(String msg, int errCode) {
    }

    @Override
    public void onCancel() {
    }
}
