/*
 * Follow-request observer for the detail screen, with a loading indicator around the request. On
 * success it shows a toast and, when the reply asks for it, sends a follow notice for the stored
 * user and customer ids. An empty reply shows its message, and an error is silent.
 */
package com.quatatec.plus.statistic.community;

import com.quatatec.plus.statistic.im.MessageManager;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.FocusBean;

class FollowUserCallback extends BaseHttpObserver<FocusBean> {
    final DynamicDetailPresenter presenter;
    final String userId;
    final String customerId;

    FollowUserCallback(DynamicDetailPresenter presenter, String userId, String customerId) {
        this.presenter = presenter;
        this.userId = userId;
        this.customerId = customerId;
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
        ToastHelper.show(s);
    }

    @Override
    protected void onSuccess(FocusBean bean) {
        ToastHelper.show("关注成功");
        // Only needPush equal to 1 sends the notice; a null bean or any other value shows just the
        // toast.
        if (bean != null && bean.getNeedPush() == 1) {
            MessageManager.notifyFollow(userId, customerId);
        }
    }

    @Override
    protected void onError(String msg, int code) {

    }
}
