/*
 * Shows today's recommendation for HomePresenter3 by passing the bean to the view in onNext, which
 * here does not call super.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.TodayRecommendBean;

class HomeRecommendCallback extends BaseHttpObserver<TodayRecommendBean> {
    final HomePresenter3 presenter;

    HomeRecommendCallback(HomePresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(TodayRecommendBean todayRecommendBean) {
        presenter.view.showTodayRecommend(todayRecommendBean);
    }
}
