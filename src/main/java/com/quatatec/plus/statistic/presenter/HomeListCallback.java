/*
 * Passes the home list from TodayRecommendPresenter's request to the view. On failure the view
 * gets null instead, while error messages, empty results and finish do nothing.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.HomeListBean;

class HomeListCallback extends BaseHttpObserver<HomeListBean> {
    final TodayRecommendPresenter presenter;

    HomeListCallback(TodayRecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(HomeListBean homeList) {
        presenter.view.showHomeList(homeList);
    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onEmpty() {

    }

    @Override
    protected void onErrorMessage(String msg) {

    }

    @Override
    protected void onFailure(String msg, int code) {
        presenter.view.showHomeList(null);
    }
}
