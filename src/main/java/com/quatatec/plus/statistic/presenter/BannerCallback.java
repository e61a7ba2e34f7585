/*
 * Passes the banner list requested by OnlineListPresenter.onBannerRefreshDone to the view, and
 * passes null from onError so the view can clear or fall back.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.BannerBean;

import java.util.List;

class BannerCallback extends BaseHttpObserver<List<BannerBean>> {
    final OnlineListPresenter presenter;

    BannerCallback(OnlineListPresenter onlineListPresenter) {
        this.presenter = onlineListPresenter;
    }

    @Override
    protected void onSuccess(List<BannerBean> list) {
        this.presenter.view.showBanners(list);
    }

    @Override
    protected void onError(String msg, int code) {
        // null marks the failure, so showBanners has to accept it.
        this.presenter.view.showBanners((List<BannerBean>) null);
    }

    @Override
    protected void onComplete() {
    }
}
