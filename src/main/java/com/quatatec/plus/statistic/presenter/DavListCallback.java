/*
 * Forwards the DAV list to CustomerPresenter's view.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;

import java.util.List;

class DavListCallback extends BaseHttpObserver<List<DavListInfoBean>> {
    final CustomerPresenter presenter;

    DavListCallback(CustomerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(List<DavListInfoBean> list) {
        // A null view, e.g. after detaching, drops the result.
        if (presenter.view != null) {
            presenter.view.showDavList(list);
        }
    }
}
