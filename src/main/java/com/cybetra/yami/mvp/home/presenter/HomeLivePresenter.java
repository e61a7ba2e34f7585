/*
 * Posts the session's customer id and a fixed type to the chat-page endpoint. It hands the room
 * list to the view and then signals the end of the load.
 */
package com.cybetra.yami.mvp.home.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.mvp.home.contract.HomeLiveContract;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the live rooms on air for the live tab.
 */
public class HomeLivePresenter extends BasePresenter<HomeLiveContract.HomeLiveView> {

    public void requestLiveRooms() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        // Fixed at 1 for every call made from here.
        params.put("type", "1");
        subscribe(ApiClient.getHomeService().getChatPageInfo(ApiClient.createBody(params)), new BaseHttpObserver<List<LiveRoomBean>>() {
            @Override
            protected void onSuccess(List<LiveRoomBean> rooms) {
                if (view != null) {
                    view.onLiveRoomsLoaded(rooms);
                }
            }

            // Reported apart from the list, so the view's end-of-load step does not depend on
            // rooms arriving.
            @Override
            protected void onFinish() {
                if (view != null) {
                    view.onLoadComplete();
                }
            }
        });
    }
}
