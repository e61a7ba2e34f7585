/*
 * Follow-request observer for the feed. A loading indicator is shown when the request starts and
 * dismissed when it ends; success shows a fixed toast, an error shows the server's message, and an
 * empty reply shows nothing.
 */
package com.quatatec.plus.statistic.community;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.FocusBean;

class FollowCallback extends BaseHttpObserver<FocusBean> {
    final DynamicPresenter presenter;

    FollowCallback(DynamicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart() {
        presenter.showLoading("", false);
    }

    @Override
    public void onRequestEnd() {
        presenter.dismissLoading();
    }

    @Override
    protected void onEmpty(String s) {
    }

    @Override
    protected void onSuccess(FocusBean bean) {
        ToastHelper.show("关注成功");
    }

    @Override
    protected void onError(String msg, int code) {
        ToastHelper.show(msg);
    }
}
