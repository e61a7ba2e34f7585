/*
 * Handles the follow result for RoomPresenter.onNobleUpdated. A loading indicator spans the
 * request, the view gets a tip for targetId on success, and a follow push is sent only when the
 * server asks for one.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.im.MessageManager;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.FocusBean;

class FocusCallback extends BaseHttpObserver<FocusBean> {
    final RoomPresenter presenter;

    final String targetId;
    final String userId;

    FocusCallback(RoomPresenter roomPresenter, String targetId, String userId) {
        this.presenter = roomPresenter;
        this.targetId = targetId;
        this.userId = userId;
    }

    @Override
    public void onStart() {
        this.presenter.showLoading("", false);
    }

    @Override
    protected void onSuccess(FocusBean focusBean) {
        this.presenter.view.showUserTip(this.targetId);
        // needPush equal to 1 triggers the push. A null bean or any other value skips it, while
        // showUserTip above still runs.
        if (focusBean != null && focusBean.getNeedPush() == 1) {
            MessageManager.sendFocusPush(this.userId, this.targetId);
        }
    }

    @Override
    protected void onServerError(String msg) {
    }

    @Override
    protected void onError(String msg, int code) {
        // Only this path shows a toast; onServerError above stays silent.
        ToastHelper.show(msg);
    }

    @Override
    protected void onComplete() {
        this.presenter.hideLoading();
    }
}
