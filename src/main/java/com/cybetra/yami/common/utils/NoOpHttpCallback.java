/*
 * BaseHttpObserver whose start, finish, success and failure hooks all do nothing.
 * UserSessionManager.requestUnreadCount passes it so the request is sent and its result is
 * ignored.
 */
package com.cybetra.yami.common.utils;

import com.cybetra.yami.common.http.BaseHttpObserver;

final class NoOpHttpCallback extends BaseHttpObserver {
    @Override // com.cybetra.yami.common.http.BaseHttpObserver
    protected void onStart() {
    }

    @Override // com.cybetra.yami.common.http.BaseHttpObserver
    public void onFinish() {
    }

    @Override // com.cybetra.yami.common.http.BaseHttpObserver
    protected void onSuccess(Object data) {
    }

    @Override // com.cybetra.yami.common.http.BaseHttpObserver
    protected void onFailure(String msg) {
    }
}
