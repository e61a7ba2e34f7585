/*
 * Presenter for a game tab; each callback builds a body where one is needed and registers a
 * live-service request whose reply goes to a callback holding this presenter.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.contract.GameContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;

import java.util.HashMap;

import okhttp3.RequestBody;

public class GamePresenter extends BasePresenter<GameContract.GameView> implements GameContract.GameCallback {

    public static final int DEFAULT_TYPE = 3;

    @Override
    public void onGameListEmpty() {
        HashMap<String, String> params = new HashMap<>();
        // The session's customer id is the only parameter for the home game rooms.
        params.put("customerId", UserSessionManager.getCustomerId());
        RequestBody body = ApiClient.buildBody(params);
        addSubscription(ApiClient.liveService().getHomeGameRooms(body), new GameRoomCallback(this));
    }

    @Override
    public void onGameStatusChanged(int status) {
        HashMap<String, String> params = new HashMap<>();
        // The status number is sent as text under gameType, for example 3 becomes "3".
        params.put("gameType", String.valueOf(status));
        RequestBody body = ApiClient.buildBody(params);
        addSubscription(ApiClient.liveService().getMatchGameInfo(body), new MatchGameCallback(this));
    }

    @Override
    public void onGameRefreshDone() {

        // queryPlayNow takes no body.
        addSubscription(ApiClient.liveService().queryPlayNow(), new GameOnlineCallback(this));
    }
}
