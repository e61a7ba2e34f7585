/*
 * Shows the online status reply on CustomerPresenter's view while the view is still attached.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.OnlineStatusBean;

class OnlineStatusCallback extends BaseHttpObserver<OnlineStatusBean> {
    final CustomerPresenter presenter;

    OnlineStatusCallback(CustomerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(OnlineStatusBean status) {
        // A reply that arrives after the view detaches is dropped.
        if (presenter.view != null) {
            presenter.view.showOnlineStatus(status);
        }
    }
}
