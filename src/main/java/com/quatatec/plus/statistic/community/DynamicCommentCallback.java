/*
 * Passes a successful comment response to the view of the CommentPresenter it was built with, and
 * overrides every other outcome with an empty body.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.community.bean.DynamicComment;

class DynamicCommentCallback extends BaseHttpObserver<DynamicComment> {
    final CommentPresenter presenter;

    DynamicCommentCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(DynamicComment httpRequestResult) {
        // Reads presenter.view when the response arrives, not at construction, so whichever view
        // the presenter holds then receives the whole result.
        presenter.view.showComments(httpRequestResult);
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
