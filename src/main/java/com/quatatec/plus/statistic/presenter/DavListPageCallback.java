/*
 * Passes a successful DavListInfoBean list straight to the DavListPresenter view; the start,
 * failure, error and finish hooks all have empty bodies, so a failed request leads to no view call
 * from this observer.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;

import java.util.List;

class DavListPageCallback extends BaseHttpObserver<List<DavListInfoBean>> {
    final DavListPresenter owner;
    DavListPageCallback(DavListPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onSuccess(List<DavListInfoBean> response) {
        owner.view.showDavList(response);
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onFailure(String s) {

    }

    @Override
    protected void onError(String code, int errorCode) {

    }

    @Override
    public void onFinish() {

    }
}
