package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.MakeOrderBean;

/**
 * A grabbed order opens the matched call; an order someone else took first shows the lobby's
 * notice dialog.
 */
class GrabOrderCallback extends BaseHttpObserver<MakeOrderBean> {
    final MakeOrderPresenter presenter;

    GrabOrderCallback(MakeOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(MakeOrderBean bean) {
        presenter.view.showMakeOrder(bean);
    }

    @Override
    protected void onError(String msg, int code) {
        presenter.view.showLoading();
    }
}
