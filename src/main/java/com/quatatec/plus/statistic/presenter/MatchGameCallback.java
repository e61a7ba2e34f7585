/*
 * Hands GamePresenter's view the fast-match reply, or null when the request fails, so the view
 * always gets one call to settle its matching state.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.MatchGameInfoBean;

/**
 * Delivers a fast-match result to GamePresenter's view; a failure passes null (no room found).
 */
class MatchGameCallback extends BaseHttpObserver<MatchGameInfoBean> {
    final GamePresenter presenter;

    MatchGameCallback(GamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(MatchGameInfoBean bean) {
        // The view is checked each time because it may have been detached before the reply
        // arrives.
        if (presenter.view != null) {
            presenter.view.showMatchGame(bean);
        }
    }

    @Override
    protected void onFailure(String msg, int code) {
        super.onFailure(msg, code);
        // The base class handles the failure first; passing null then tells the view that no room
        // was found.
        if (presenter.view != null) {
            presenter.view.showMatchGame(null);
        }
    }
}
