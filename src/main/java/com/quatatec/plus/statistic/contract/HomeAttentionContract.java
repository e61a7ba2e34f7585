package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.ui.home.bean.HomeListBean;
import com.cybetra.yami.ui.user.bean.MyChatCollectBaseBean;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBaseBean;

/**
 * The followed page (T1 关注). Its loads run one after another: the live followed anchors, then
 * the followed party rooms, then the hot live list; the page's own methods take the results the
 * attention presenter delivers through HomeContract.View.
 */
public interface HomeAttentionContract {

    interface View extends HomeContract.View {

        void loadLiveList();

        void loadCollectData();

        void updateEmptyState();

        void showLiveList(HomeListBean bean);

        void showLiveCollect(MyLiveCollectBaseBean bean);

        void showChatCollect(MyChatCollectBaseBean bean);

        @Override
        default void showRecommendList(MyLiveCollectBaseBean bean) {
            showLiveCollect(bean);
            loadCollectData();
        }

        @Override
        default void showCollectList(MyChatCollectBaseBean bean) {
            showChatCollect(bean);
            updateEmptyState();
            loadLiveList();
        }

        @Override
        default void showHomeList(HomeListBean bean) {
            showLiveList(bean);
        }

        @Override
        default void onHomeListLoadStart() {
        }

        @Override
        default void onCollectLoadStart() {
        }
    }
}
