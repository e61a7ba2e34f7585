/*
 * Takes one user off the blacklist and reports it to BlackListPresenter. A reply with or without
 * data counts as success, and the presenter's removing flag is cleared in onFinish.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.msg.bean.BlackUserBean;

/**
 * Taking one user off the blacklist; the answer carries no data.
 */
class RemoveBlackCallback extends BaseHttpObserver<Object> {
    final BlackListPresenter presenter;
    /**
     * The row being removed, handed back so the presenter knows which entry to drop.
     */
    final BlackUserBean bean;

    RemoveBlackCallback(BlackListPresenter presenter, BlackUserBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    protected void onSuccess(Object data) {
        presenter.onRemoveBlackUserSuccess(bean);
    }

    @Override
    protected void onEmpty() {
        // The server may confirm with no body, so this counts as success too.
        presenter.onRemoveBlackUserSuccess(bean);
    }

    @Override
    protected void onFinish() {
        // Clears the flag in onFinish, apart from the success handlers above.
        presenter.setRemoving(false);
    }
}
