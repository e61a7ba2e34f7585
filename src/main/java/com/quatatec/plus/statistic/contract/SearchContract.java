/*
 * Pairs a search callback for clearing, requesting and changing search words with a view for
 * recommendations, user results, words, errors and loading.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.SearchRecommendBean;
import com.cybetra.yami.ui.home.bean.SearchUserListBean;
import com.cybetra.yami.ui.home.bean.SearchWordsBean;

public interface SearchContract {

    interface SearchCallback {

        void onSearchCleared(String tag);

        void onSearchRequested(String searchBtn, String mSearchWordsBeans);

        void onSearchWordChanged(String contactList);
    }

    interface SearchView extends BaseView {

        void showRecommend(SearchRecommendBean searchRecommendBean);

        void showSearchUsers(SearchUserListBean searchUserListBean);

        void showSearchWords(SearchWordsBean searchWordsBean);

        /**
         * The code comes before the message here, the reverse of GiftView.showError, which takes
         * the message first.
         */
        void showSearchError(String code, String message);

        void hideLoading();
    }


}
