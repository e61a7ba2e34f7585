package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.quatatec.plus.statistic.contract.IdentityContract;

/**
 * A real-name request's callback: shows the presenter's loading while the request runs and hands
 * the result (an empty reply as "") to the attached view through {@link #deliver}.
 */
abstract class IdentityCallback extends BaseHttpObserver<String> {
    final IdentityPresenter presenter;

    IdentityCallback(IdentityPresenter presenter) {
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
            deliver(presenter.view, result);
        }
    }

    @Override
    protected void onEmpty() {
        onNext("");
    }

    /** Hands the result to the view; called only while a view is attached. */
    abstract void deliver(IdentityContract.View view, String result);
}
