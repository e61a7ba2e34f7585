package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.MyLiveCollectBaseBean;

/**
 * The followed anchors who are live, for the top of the followed page.
 */
class RecommendListCallback extends BaseHttpObserver<MyLiveCollectBaseBean> {
    final HomePresenter presenter;

    RecommendListCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onLoadSuccess(MyLiveCollectBaseBean bean) {
        if (presenter.view != null) {
            presenter.view.showRecommendList(bean);
        }
    }
}
