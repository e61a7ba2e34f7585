package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

/** The automatic real-name request (name, ID number and SMS code) passed. */
class VerifyCodeCallback extends BaseHttpObserver<String> {
    final IdentityPresenter presenter;

    VerifyCodeCallback(IdentityPresenter presenter) {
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
            presenter.view.onVerifyCodeSubmitted(result);
        }
    }

    @Override
    protected void onEmpty() {
        onNext("");
    }
}
