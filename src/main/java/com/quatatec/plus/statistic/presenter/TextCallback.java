/*
 * Shows text replies from the getText request in the view; failures show nothing.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

class TextCallback extends BaseHttpObserver<String> {
    final HomePresenter2 presenter;

    TextCallback(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(String response) {
        showText(response);
    }

    /**
     * Protected, so a subclass can replace how the text is shown.
     */
    protected void showText(String text) {
        presenter.view.showMessage(text);
    }

    @Override
    protected void onFinish() {
    }

    @Override
    protected void onFailure(String message) {
    }

    @Override
    public void onRequestEnd() {
    }
}
