/*
 * Groups the home screens' roles. HomeView shows the main list, the today recommendation and the
 * top config. View serves the followed page. Presenter loads the home list by page, the recommend
 * list and the collect list. HomeCallback reports empty loads, finished refreshes and paged
 * results.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.MyChatCollectBaseBean;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBaseBean;
import com.cybetra.yami.ui.home.bean.FloorBannerBean;
import com.cybetra.yami.ui.home.bean.HomeListBean;
import com.cybetra.yami.ui.home.bean.TodayRecommendBean;
import com.cybetra.yami.ui.home.bean.TopConfigBean;

import java.util.List;

public interface HomeContract {

    interface HomeCallback {

        void onHomeLoadEmpty();

        void onHomeRefreshDone();

        /**
         * Carries the paging flag, an error text, a log text and the page number in one call.
         */
        void onHomeResult(boolean hasMore, String err, String log, int page);
    }

    interface HomeView extends BaseView {



        void showTodayRecommend(TodayRecommendBean todayRecommendBean);

        /**
         * Receives the floor banner list in the same call as the page data and its paging flags.
         */
        void showHomeList(boolean isLoadMore, boolean hasMore, HomeListBean data, List<FloorBannerBean> mHomeFloorInfoBannerList);

        void showTopConfig(TopConfigBean topConfigBean);
    }

    /**
     * The followed page's view as the attention presenter's callbacks reach it.
     */
    interface View extends BaseView {

        void showHomeList(HomeListBean bean);

        void onHomeListLoadStart();

        void showCollectList(MyChatCollectBaseBean bean);

        void onCollectLoadStart();

        void showRecommendList(MyLiveCollectBaseBean bean);
    }

    interface Presenter {

        /**
         * Only the home list takes a page index; loadRecommendList and loadCollectList take no
         * paging argument.
         */
        void loadHomeList(int pageIndex);

        void loadRecommendList();

        void loadCollectList();
    }
}
