package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.HomeListBean;

/**
 * Start and success reach the view; an error ends the load with no rows (showHomeList(null)). The
 * view is cast without a null check, so it must be attached.
 */
class HomeListCallback extends BaseHttpObserver<HomeListBean> {
    final HomePresenter presenter;

    HomeListCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onLoadSuccess(HomeListBean bean) {
        this.presenter.view.showHomeList(bean);
    }

    @Override
    protected void onLoadStart() {
        this.presenter.view.onHomeListLoadStart();
    }

    @Override
    protected void onLoadFailed(String message) {
    }

    @Override
    protected void onError(String message, int code) {
        this.presenter.view.showHomeList(null);
    }

    @Override
    public void onLoadEnd() {
    }
}
