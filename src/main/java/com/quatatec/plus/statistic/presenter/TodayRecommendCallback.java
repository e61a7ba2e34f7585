/*
 * Shows today's recommendation for TodayRecommendPresenter. Data goes to the view in onNext
 * without calling super, and a failure passes null instead.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.TodayRecommendBean;

class TodayRecommendCallback extends BaseHttpObserver<TodayRecommendBean> {
    final TodayRecommendPresenter presenter;

    TodayRecommendCallback(TodayRecommendPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onNext(TodayRecommendBean todayRecommendBean) {
        presenter.view.showTodayRecommend(todayRecommendBean);
    }

    @Override
    protected void onFailure(String msg, int code) {
        presenter.view.showTodayRecommend(null);
    }
}
