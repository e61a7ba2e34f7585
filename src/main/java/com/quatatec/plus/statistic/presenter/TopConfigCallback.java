/*
 * Passes the top configuration from HomePresenter3's request to the view. onNext skips super, and
 * a failure is ignored, so the view keeps what it had.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.TopConfigBean;

class TopConfigCallback extends BaseHttpObserver<TopConfigBean> {
    final HomePresenter3 presenter;

    TopConfigCallback(HomePresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(TopConfigBean topConfigBean) {
        presenter.view.showTopConfig(topConfigBean);
    }

    @Override
    protected void onFailure(String msg, int code) {

    }

}
