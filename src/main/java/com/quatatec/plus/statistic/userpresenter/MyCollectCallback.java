/*
 * Shows the collect list that HomePresenter.loadCollectList requested and announces the start of
 * its load. The failure and load-end handlers do nothing, and the view is used without a null
 * check.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.MyChatCollectBaseBean;

class MyCollectCallback extends BaseHttpObserver<MyChatCollectBaseBean> {
    final HomePresenter presenter;

    MyCollectCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onLoadSuccess(MyChatCollectBaseBean bean) {
        this.presenter.view.showCollectList(bean);
    }

    @Override
    protected void onLoadStart() {
        this.presenter.view.onCollectLoadStart();
    }

    @Override
    protected void onLoadFailed(String message) {
    }

    @Override
    public void onLoadEnd() {
    }
}
