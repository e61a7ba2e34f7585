package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

/** The manual real-name request (with the ID-card photos) was taken for review. */
class RealNameSubmitCallback extends BaseHttpObserver<String> {
    final IdentityPresenter presenter;

    RealNameSubmitCallback(IdentityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onLoadStart() {
        presenter.showLoading();
    }

    @Override
    protected void onLoadEnd() {
        presenter.dismissLoading();
    }

    @Override
    protected void onNext(String result) {
        if (presenter.view != null) {
            presenter.view.onRealNameSubmitted(result);
        }
    }

    @Override
    protected void onEmpty() {
        onNext("");
    }
}
