package com.quatatec.plus.statistic.game;

import com.cybetra.yami.ui.game.activity.CreateRoomInfo;
import com.cybetra.yami.ui.home.bean.QueryCreatePrivilegeBean;

/** Creating a game room: the privilege to create one, then the room created. */
public interface GameContract {

    interface GameView {
        void showCreatePrivilege(QueryCreatePrivilegeBean privilege, int gameType);

        void showCreateRoom(CreateRoomInfo roomInfo);

        void showError(String message);
    }
}
