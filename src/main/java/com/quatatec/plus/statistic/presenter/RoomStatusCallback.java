/*
 * Shows the online status fetched by RoomPresenter.requestOnlineStatus. onStart shows a loading
 * indicator and onComplete hides it.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.OnlineStatusBean;

class RoomStatusCallback extends BaseHttpObserver<OnlineStatusBean> {
    final RoomPresenter presenter;

    RoomStatusCallback(RoomPresenter roomPresenter) {
        this.presenter = roomPresenter;
    }

    @Override
    public void onStart() {
        this.presenter.showLoading("", false);
    }

    @Override
    protected void onSuccess(OnlineStatusBean onlineStatusBean) {
        // A null bean leaves the view unchanged.
        if (onlineStatusBean != null) {
            this.presenter.view.showOnlineStatus(onlineStatusBean);
        }
    }

    @Override
    protected void onServerError(String msg) {
        // A server error only shows a toast; the view gets no status.
        ToastHelper.show(msg);
    }

    @Override
    protected void onComplete() {
        this.presenter.hideLoading();
    }
}
