/*
 * Pairs a callback for a failed or empty today recommendation with a view that shows the
 * recommendation and a home list.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.HomeListBean;
import com.cybetra.yami.ui.home.bean.TodayRecommendBean;

public interface TodayRecommendContract {

    interface TodayRecommendCallback {

        void onTodayRecommendFailed();

        void onTodayRecommendEmpty();
    }

    interface TodayRecommendView extends BaseView {

        void showTodayRecommend(TodayRecommendBean todayRecommendBean);

        void showHomeList(HomeListBean data);
    }

}
