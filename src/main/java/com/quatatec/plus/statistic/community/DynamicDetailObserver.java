/*
 * Passes the dynamic-detail response, as received, to the detail presenter's view through
 * showDynamicDetail. Message, failure, start and end callbacks have empty bodies.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.community.bean.DynamicDetailResut;

class DynamicDetailObserver extends BaseHttpObserver<DynamicDetailResut> {
    final DynamicDetailPresenter handler;

    DynamicDetailObserver(DynamicDetailPresenter handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected void onSuccess(DynamicDetailResut data) {
        this.handler.view.showDynamicDetail(data);
    }

    @Override
    protected void onMessage(String msg) {
    }

    @Override
    protected void onFailure(String msg, int code) {
    }

    @Override
    protected void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }
}
