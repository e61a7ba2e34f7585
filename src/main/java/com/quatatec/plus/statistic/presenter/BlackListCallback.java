/*
 * Handles one blacklist page response, advancing the presenter's page counter and passing total
 * and users to the view.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.msg.bean.BlackListBean;

import java.util.ArrayList;

/**
 * A page of the blacklist; the next request asks for the page after it.
 */
class BlackListCallback extends BaseHttpObserver<BlackListBean> {
    final BlackListPresenter presenter;
    final boolean refresh;

    BlackListCallback(BlackListPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccess(BlackListBean bean) {
        // Only a successful page advances the counter, so a failed or empty load retries the same
        // page next time.
        presenter.page++;
        // A null list becomes an empty list so the view never receives null.
        presenter.view.showBlackUsers(refresh, bean.total, bean.list == null ? new ArrayList<>() : bean.list);
    }

    @Override
    protected void onEmpty() {
        // An empty response shows zero users and leaves page unchanged.
        presenter.view.showBlackUsers(refresh, 0, new ArrayList<>());
    }
}
