/*
 * Pairs a matching callback with a view for the matching screen. The callback reports cancel,
 * retry, failure, gender and topic choices, and count changes. The view shows the empty state,
 * user avatars, a try-chat offer, a topic, an order and recommendations. Its showMatchingTags
 * default passes straight through to showUserHeads.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.MakeOrderBean;
import com.cybetra.yami.ui.home.bean.MatchingRecommendBean;
import com.cybetra.yami.ui.home.bean.MatchingTopicBean;
import com.cybetra.yami.ui.home.bean.TryChatBean;
import com.cybetra.yami.ui.home.module.matching.MatchingRandomUserHeadModel;

import java.util.List;

public interface MatchingContract {

    interface MatchingCallback {

        void onMatchCancelled();

        void onGenderSelected(MatchingRandomUserHeadModel.Gender gender);

        /**
         * Gives the current match count and the total count together.
         */
        void onMatchCountChanged(int matchCount, int totalCount);

        void onTopicGenderSelected(String title, MatchingRandomUserHeadModel.Gender gender);

        void onMatchRetry();

        void onMatchFailed(String err);
    }


    interface MatchingView extends BaseView {

        void showMatchingEmpty();

        void showUserHeads(List<String> strList);

        /** The avatars of users of the wanted gender, shown while searching. */
        default void showMatchingTags(List<String> avatars) {
            // Because of this delegation, a view that implements only showUserHeads shows tags the
            // same way, and overriding showUserHeads also changes what this method shows.
            showUserHeads(avatars);
        }

        void hideLoading();

        void showTryChat(TryChatBean tryChatBean);

        void showMatchingTopic(MatchingTopicBean matchingTopicBean);

        void showMakeOrder(MakeOrderBean makeOrderBean);

        void showMatchingRecommend(List<MatchingRecommendBean> recommendList);
    }

}
