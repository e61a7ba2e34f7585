package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.GameRoomBean;

import java.util.List;

/**
 * Delivers the home game rooms to GamePresenter's view; a failure leaves the list as it is.
 */
class GameRoomCallback extends BaseHttpObserver<List<GameRoomBean>> {
    final GamePresenter presenter;

    GameRoomCallback(GamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(List<GameRoomBean> rooms) {
        if (presenter.view != null) {
            presenter.view.showGameRooms(rooms);
        }
    }
}
