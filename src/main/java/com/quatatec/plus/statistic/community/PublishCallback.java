package com.quatatec.plus.statistic.community;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;

/**
 * The post was published: the editor closes. A refused post shows the server's message and lets
 * the user submit again.
 */
class PublishCallback extends BaseHttpObserver<String> {
    final PublishPresenter presenter;

    PublishCallback(PublishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(String result) {
        presenter.dismissLoading();
        presenter.view.onPublishSuccess();
    }

    @Override
    protected void onError(String msg, int code) {
        presenter.dismissLoading();
        ToastHelper.show(msg);
        presenter.view.onUploadFailed();
    }
}
