/*
 * Delivers a page of the dynamic feed to the view, together with whether it was a refresh. The
 * model is taken in onNext, while error and empty replies send null with the same flag, so a null
 * model is how the view learns that the refresh or page brought nothing.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.community.model.DynamicHomeOutModel;

class DynamicListCallback extends BaseHttpObserver<DynamicHomeOutModel> {
    final DynamicPresenter presenter;
    final boolean isRefresh;

    DynamicListCallback(DynamicPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onNext(DynamicHomeOutModel dynamicHomeOutModel) {
        presenter.view.onDynamicListLoaded(isRefresh, dynamicHomeOutModel);
    }

    @Override
    protected void onError(String s, int i) {
        presenter.view.onDynamicListLoaded(isRefresh, null);
    }

    @Override
    protected void onEmpty(String s) {
        presenter.view.onDynamicListLoaded(isRefresh, null);
    }
}
