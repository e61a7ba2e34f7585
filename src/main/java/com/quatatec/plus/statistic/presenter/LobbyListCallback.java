package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.msg.bean.MsgOrderLobbyBean;

/**
 * Shows the lobby's open orders, or its empty state when there are none. Failures keep what is
 * shown; the next poll asks again.
 */
class LobbyListCallback extends BaseHttpObserver<MsgOrderLobbyBean> {
    final MakeOrderPresenter presenter;

    LobbyListCallback(MakeOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(MsgOrderLobbyBean bean) {
        if (bean.list == null || bean.list.isEmpty()) {
            presenter.view.hideLoading();
        } else {
            presenter.view.showLobbyList(bean.list);
        }
    }

    @Override
    protected void onEmpty() {
        presenter.view.hideLoading();
    }

    @Override
    protected void onError(String msg, int code) {
    }
}
