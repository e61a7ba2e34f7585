/*
 * Each method builds its own call on ApiClient's home service and subscribes it through the base
 * presenter; replies reach the view only while it is attached. The calls are independent and may
 * be fired in any order. Only the room list reports onLoadComplete, from its onFinish hook. The
 * headline alone silences errors.
 */
package com.cybetra.yami.mvp.home.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.mvp.home.contract.HomeGameContract;
import com.cybetra.yami.ui.home.bean.DrawGameOnlineInfoBean;
import com.cybetra.yami.ui.home.bean.GameRoomBean;
import com.cybetra.yami.ui.home.bean.MatchGameInfoBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the game tab: a page of open game rooms, the drawing game's online info, the headline, and
 * a quick match of a game type.
 */
public class HomeGamePresenter extends BasePresenter<HomeGameContract.HomeGameView> {

    /**
     * pageIndex is sent as text next to the session's customer id, and ApiClient.createBody turns
     * the map into the request body.
     */
    public void requestGameRooms(int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("pageIndex", String.valueOf(pageIndex));
        subscribe(ApiClient.getHomeService().getHomeGameRooms(ApiClient.createBody(params)), new BaseHttpObserver<List<GameRoomBean>>() {
            @Override
            protected void onSuccess(List<GameRoomBean> rooms) {
                if (view != null) {
                    view.onGameRoomsLoaded(rooms);
                }
            }

            // The completion signal sits in onFinish rather than onSuccess, so it is not tied to a
            // list arriving.
            @Override
            protected void onFinish() {
                if (view != null) {
                    view.onLoadComplete();
                }
            }
        });
    }

    /**
     * Takes no parameters and overrides no error hook, so failures take the base observer's
     * handling.
     */
    public void requestOnlineInfo() {
        subscribe(ApiClient.getHomeService().getDrawGameOnline(), new BaseHttpObserver<DrawGameOnlineInfoBean>() {
            @Override
            protected void onSuccess(DrawGameOnlineInfoBean info) {
                if (view != null) {
                    view.onOnlineInfoLoaded(info);
                }
            }
        });
    }

    public void requestHeadLine() {
        subscribe(ApiClient.getHomeService().getHeadline(), new BaseHttpObserver<MessageHeadLineBean>() {
            @Override
            protected void onSuccess(MessageHeadLineBean headLine) {
                if (view != null) {
                    view.onHeadLineLoaded(headLine);
                }
            }

            // Replaces the base observer's error handling with an empty body, so a failed headline
            // load leaves the view untouched.
            @Override
            protected void onError(String msg) {
            }
        });
    }

    /**
     * Sends only the game type, without the customer id the room list uses.
     */
    public void requestMatchGame(int gameType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gameType", String.valueOf(gameType));
        subscribe(ApiClient.getHomeService().getMatchGameInfo(ApiClient.createBody(params)), new BaseHttpObserver<MatchGameInfoBean>() {
            @Override
            protected void onSuccess(MatchGameInfoBean match) {
                if (view != null) {
                    view.onMatchFound(match);
                }
            }
        });
    }
}
