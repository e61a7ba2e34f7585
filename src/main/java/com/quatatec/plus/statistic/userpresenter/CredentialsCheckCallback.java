package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

/** The name and ID number passed the check; a failure shows the server's message. */
class CredentialsCheckCallback extends BaseHttpObserver<String> {
    final IdentityPresenter presenter;

    CredentialsCheckCallback(IdentityPresenter presenter) {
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
            presenter.view.onCredentialsChecked(result);
        }
    }

    @Override
    protected void onEmpty() {
        onNext("");
    }
}
