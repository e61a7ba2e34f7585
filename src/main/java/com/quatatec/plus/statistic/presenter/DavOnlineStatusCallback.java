/*
 * Completes the second step of the online list load: the list captured when
 * OnlineListPresenter.loadOnlineStatus sent the request is shown together with the returned status
 * bean.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.OnlineStatusBean;

import java.util.List;

class DavOnlineStatusCallback extends BaseHttpObserver<OnlineStatusBean> {
    final List davList;
    final OnlineListPresenter presenter;

    DavOnlineStatusCallback(OnlineListPresenter onlineListPresenter, List list) {
        this.presenter = onlineListPresenter;
        this.davList = list;
    }

    @Override
    protected void onSuccess(OnlineStatusBean onlineStatusBean) {
        this.presenter.view.showDavListWithStatus(this.davList, onlineStatusBean);
    }

    @Override
    protected void onServerError(String msg) {
        ToastHelper.show(msg);
        // After the toast the list is still shown, with a null status, so a failed status call
        // does not lose the list.
        this.presenter.view.showDavListWithStatus(this.davList, (OnlineStatusBean) null);
    }
}
