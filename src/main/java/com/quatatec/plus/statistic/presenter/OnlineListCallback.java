/*
 * First step of the online list load. A non-empty list goes to
 * OnlineListPresenter.loadOnlineStatus for a second request. An empty or null list, or an error,
 * is shown at once with a null status.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;
import com.cybetra.yami.ui.home.bean.OnlineStatusBean;

import java.util.List;

/**
 * api 回调
 */
class OnlineListCallback extends BaseHttpObserver<List<DavListInfoBean>> {
    final OnlineListPresenter presenter;

    OnlineListCallback(OnlineListPresenter onlineListPresenter) {
        this.presenter = onlineListPresenter;
    }

    @Override
    protected void onSuccess(List<DavListInfoBean> list) {
        // Skipping the status call here means an empty customerIds array is never sent.
        if (list == null || list.size() <= 0) {
            this.presenter.view.showDavListWithStatus(list, (OnlineStatusBean) null);
        } else {
            this.presenter.loadOnlineStatus(list);
        }
    }

    @Override
    protected void onError(String msg, int code) {
        ToastHelper.show(msg);
        this.presenter.view.showDavListWithStatus((List<DavListInfoBean>) null, (OnlineStatusBean) null);
    }
}
