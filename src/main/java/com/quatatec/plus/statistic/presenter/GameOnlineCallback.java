package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.GameOnlineInfoBean;

import java.util.ArrayList;

/**
 * Delivers the online-games info to GamePresenter's view; a failure leaves the grid as it is.
 */
class GameOnlineCallback extends BaseHttpObserver<ArrayList<GameOnlineInfoBean>> {
    final GamePresenter presenter;

    GameOnlineCallback(GamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(ArrayList<GameOnlineInfoBean> list) {
        if (presenter.view != null) {
            presenter.view.showOnlineGames(list);
        }
    }
}
