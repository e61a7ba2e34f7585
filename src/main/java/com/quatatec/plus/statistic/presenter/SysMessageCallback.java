/*
 * Receives one page of system messages for SysMessagePresenter and hands the list to its view,
 * then reports a result code back, which turns into a toast unless it is "0".
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.msg.bean.SysMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of system messages; the next request asks for the page after it.
 */
class SysMessageCallback extends BaseHttpObserver<List<SysMessage>> {
    final SysMessagePresenter presenter;
    final boolean refresh;

    SysMessageCallback(SysMessagePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccess(List<SysMessage> list) {
        // Only a successful page moves the shared counter on, so after onEmpty or onError the next
        // load asks for the same page again.
        presenter.page++;
        presenter.view.showSysMessages(refresh, list);
        presenter.onRequestResult("0", refresh);
    }

    @Override
    protected void onEmpty() {
        presenter.view.showSysMessages(refresh, new ArrayList<>());
        presenter.onRequestResult("0", refresh);
    }

    @Override
    protected void onError(String msg, int code) {
        presenter.view.showSysMessages(refresh, new ArrayList<>());
        // A code of -1 becomes "373", which onRequestResult shows as the network toast; any other
        // code is passed on as its decimal text.
        presenter.onRequestResult(code == -1 ? "373" : String.valueOf(code), refresh);
    }
}
