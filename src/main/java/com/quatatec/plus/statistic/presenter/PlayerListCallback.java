/*
 * Shows the online players list for the list position given at construction.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.OnlinePlayerBean;

import java.util.List;

class PlayerListCallback extends BaseHttpObserver<List<OnlinePlayerBean>> {
    final CustomerServicePresenter presenter;
    final int position;

    PlayerListCallback(CustomerServicePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onNext(List<OnlinePlayerBean> onlinePlayerBeans) {
        presenter.view.showOnlinePlayers(position, onlinePlayerBeans);
    }

    @Override
    protected void onError(String message, int code) {
        // After the base handling, showOnlinePlayers gets null for the same position, so the view
        // must accept a null list.
        super.onError(message, code);
        presenter.view.showOnlinePlayers(position, null);
    }
}
