/*
 * Ignores the successful string result of a request made for DynamicDetailPresenter; messages and
 * failures keep the base observer's handling.
 */
package com.quatatec.plus.statistic.community;

import com.cybetra.yami.common.http.BaseHttpObserver;

class EmptyReplyObserver extends BaseHttpObserver<String> {
    final DynamicDetailPresenter handler;

    EmptyReplyObserver(DynamicDetailPresenter handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected void onSuccess(String data) {
    }
}
