/*
 * Issues the two game-room calls for the signed-in user. Each builds a map of the session customer
 * id and the game type and converts it with ApiClient.toObjectBody. It then sends the body through
 * liveService with a callback that keeps the game type, so the reply can be tied to the game asked
 * for. Replies reach the view through CreateRoomCallback and CreatePrivilegeCallback.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.game.GameContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;

import java.util.HashMap;

import okhttp3.RequestBody;

public class GamePresenter2 extends BasePresenter<GameContract.GameView> {
    public void createRoom(int gameType) {
        // The capacity argument is only a sizing hint for the two entries.
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("gameType", gameType);
        RequestBody requestBody = ApiClient.toObjectBody(params);
        request(ApiClient.liveService().roomByUser(requestBody), new CreateRoomCallback(this, gameType));
    }

    public void queryCreatePrivilege(int gameType) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("gameType", gameType);//1你画我猜 2谁是卧底 3狼人杀 4 你说我猜 5闪弹猫
        RequestBody requestBody = ApiClient.toObjectBody(params);
        request(ApiClient.liveService().queryCreatePrivilege(requestBody), new CreatePrivilegeCallback(this, gameType));
    }
}
