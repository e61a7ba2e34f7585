/*
 * Receives the app-version reply and hands it to HomePresenter2.handleVersion. On failure it shows
 * the message as a toast and resumes the start-up chain through continueFlow, so a failed check
 * does not stall later home steps.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.AppVersion;

class AppVersionCallback extends BaseHttpObserver<AppVersion> {
    final HomePresenter2 presenter;

    AppVersionCallback(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(AppVersion response) {
        presenter.handleVersion(response);
    }

    @Override
    protected void onFinish() {
    }

    @Override
    protected void onFailure(String message) {
        ToastHelper.show(message);
        presenter.continueFlow();
    }

    @Override
    public void onRequestEnd() {
    }
}
