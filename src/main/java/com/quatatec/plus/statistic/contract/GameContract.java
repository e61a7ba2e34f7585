/*
 * Pairs a game callback with a view that shows online games, match info and game rooms. The
 * callback reports an empty list, a finished refresh and a status change.
 */
package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.home.bean.GameOnlineInfoBean;
import com.cybetra.yami.ui.home.bean.GameRoomBean;
import com.cybetra.yami.ui.home.bean.MatchGameInfoBean;

import java.util.List;

public interface GameContract {

    interface GameCallback {

        void onGameListEmpty();

        void onGameRefreshDone();

        /**
         * Status arrives as a bare int; no codes are defined in this contract.
         */
        void onGameStatusChanged(int status);
    }

    interface GameView extends BaseView {

        void showOnlineGames(List<GameOnlineInfoBean> list);

        void showMatchGame(MatchGameInfoBean matchGameInfoBean);

        void showGameRooms(List<GameRoomBean> list);
    }


}
