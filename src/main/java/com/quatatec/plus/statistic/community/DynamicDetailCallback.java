/*
 * Passes a successful detail response to the view of the CommentPresenter it was built with, and
 * overrides every other outcome with an empty body.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.community.bean.DynamicDetailResut;

class DynamicDetailCallback extends BaseHttpObserver<DynamicDetailResut> {

    final CommentPresenter presenter;

    DynamicDetailCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(DynamicDetailResut httpRequestResult) {
        // Reads presenter.view at response time and hands it the result object unchanged; nothing
        // else here touches the view.
        presenter.view.showDynamicDetail(httpRequestResult);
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
