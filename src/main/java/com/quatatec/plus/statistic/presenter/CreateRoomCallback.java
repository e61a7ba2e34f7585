/*
 * Handles the room-by-user reply for GamePresenter2. It stamps the returned room info with the
 * requested game type and a fixed display name for that type, then hands it to showCreateRoom. An
 * empty reply is passed on as null, and an error is shown as a toast after the base observer's own
 * error handling.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.game.activity.CreateRoomInfo;

class CreateRoomCallback extends BaseHttpObserver<CreateRoomInfo> {
    final GamePresenter2 presenter;
    final int value;
    CreateRoomCallback(GamePresenter2 presenter, int value) {
        super();
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public void onNext(CreateRoomInfo entity) {
        if (entity != null) {
            entity.setGameType(value);
            String gameName = "";
            // Types 1 to 6 each get their own name; any other value, including 0 or negatives,
            // takes the final else branch.
            if (value == 1) {
                gameName = "你画我猜";
            } else if (value == 2) {
                gameName = "谁是卧底";
            } else if (value == 3) {
                gameName = "狼人杀";
            } else if (value == 4) {
                gameName = "你说我猜";
            } else if (value == 5) {
                gameName = "闪弹猫";
            } else if (value == 6) {
                gameName = "桌球";
            } else {
                gameName = "五子棋";
            }
            entity.setGameName(gameName);
        }
        // Also reached with null from onEmpty, so showCreateRoom receives null in that case.
        presenter.view.showCreateRoom(entity);

    }

    /** No room of the user's own yet (no data): passed on as a null reply. */
    @Override
    protected void onEmpty() {
        onNext(null);
    }

    @Override
    protected void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        ToastHelper.show(errorMsg);
    }
}
