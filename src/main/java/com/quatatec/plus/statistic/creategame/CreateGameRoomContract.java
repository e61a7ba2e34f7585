/*
 * Adapts GameContract's game view to the create-room dialog: default methods forward the privilege
 * result, the created room and errors to the dialog's own three methods, so the dialog implements
 * only those.
 */
package com.quatatec.plus.statistic.creategame;

import com.quatatec.plus.statistic.game.GameContract;
import com.cybetra.yami.ui.game.activity.CreateRoomInfo;
import com.cybetra.yami.ui.home.bean.QueryCreatePrivilegeBean;

/** The create-game-room dialog: GameContract's view under the names the dialog gives its methods. */
public interface CreateGameRoomContract {

    interface CreateGameRoomView extends GameContract.GameView {
        void setCreatePrivilege(QueryCreatePrivilegeBean createPrivilege, int selectedGameType);

        void handleCreateRoomInfo(CreateRoomInfo createRoomInfo);

        void showToast(String tips);

        @Override
        default void showCreatePrivilege(QueryCreatePrivilegeBean privilege, int gameType) {
            setCreatePrivilege(privilege, gameType);
        }

        @Override
        default void showCreateRoom(CreateRoomInfo roomInfo) {
            handleCreateRoomInfo(roomInfo);
        }

        /**
         * Errors reach the user as a toast text; an implementer that overrides showError skips
         * showToast.
         */
        @Override
        default void showError(String message) {
            showToast(message);
        }
    }
}
