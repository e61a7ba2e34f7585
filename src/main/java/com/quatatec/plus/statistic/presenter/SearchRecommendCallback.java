/*
 * Delivers the recommendation page to the SearchPresenter view after base success handling, hiding
 * the loading state before showing it. On error, after the base observer's error handling, it
 * calls showSearchError with the code and a null second argument.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.SearchRecommendBean;

class SearchRecommendCallback extends BaseHttpObserver<SearchRecommendBean> {
    final SearchPresenter owner;
    SearchRecommendCallback(SearchPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onSuccess(SearchRecommendBean response) {
        super.onSuccess(response);
        owner.view.hideLoading();
        owner.view.showRecommend(response);
    }

    @Override
    protected void onFailure(String e) {
        super.onFailure(e);
    }

    @Override
    protected void onError(String code, int errorCode) {
        super.onError(code, errorCode);
        owner.view.showSearchError(code, null);
    }
}
