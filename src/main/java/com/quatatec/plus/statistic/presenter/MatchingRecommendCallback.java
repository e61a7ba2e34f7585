/*
 * Passes a successful recommendation list straight to the MatchingPresenter view's
 * showMatchingRecommend; every other outcome is left to the base observer.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.MatchingRecommendBean;

import java.util.List;

class MatchingRecommendCallback extends BaseHttpObserver<List<MatchingRecommendBean>> {
    final MatchingPresenter owner;
    MatchingRecommendCallback(MatchingPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onSuccess(List<MatchingRecommendBean> response) {
        owner.view.showMatchingRecommend(response);
    }
}
