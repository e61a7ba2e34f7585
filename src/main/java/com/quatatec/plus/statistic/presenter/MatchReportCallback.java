package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

/**
 * A report of the matched call to the server; its answer and failures are not shown.
 */
class MatchReportCallback extends BaseHttpObserver<Object> {

    @Override
    protected void onError(String msg, int code) {
    }
}
