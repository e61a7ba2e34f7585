/*
 * Presenter for the hot-chat room view. Each public entry point starts one request, and
 * loadBanState and requestRoomState lead to the same ban-state request. Every request reads the
 * customer id from the session and subscribes an API call through the base presenter. When the
 * reply arrives and a view is still attached, the reply goes to the matching show method. Nothing
 * is cached here, so each call makes a new request.
 */
package com.cybetra.yami.ui.home.hotchat;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.HotCharFreeCountBean;
import com.cybetra.yami.ui.home.bean.HotRoomBanStateBean;
import com.cybetra.yami.ui.home.bean.TreasureConfigBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageHeadLineBean;

import java.util.HashMap;

/**
 * Presenter of the hot-chat room: the viewer's ban state and free sends of the day, the current
 * headline and the treasure configuration.
 */
public class HotChatListView extends BasePresenter<HotChatRoomContainContract.View2> implements HotChatRoomContainContract.Presenter {

    /**
     * loadBanState, init, loadData and loadConfig each just start one of the four requests below.
     */
    public void loadBanState() {
        requestBanState();
    }

    public void init() {
        requestFreeCount();
    }

    public void loadData() {
        requestHeadLine();
    }

    public void loadConfig() {
        requestTreasureConfig();
    }

    /** A send failed for lack of coins: the free sends left are asked again. */
    public void onNoCoin() {
        requestFreeCount();
    }

    @Override
    public void requestFreeCount() {
        // The customer id is passed directly as a call argument, and a null body is dropped rather
        // than handed to the view.
        subscribe(ApiClient.getLiveService().getHotChatFreeSendTimes(UserSessionManager.getCustomerId()), new BaseHttpObserver<HotCharFreeCountBean>() {
            @Override
            protected void onSuccess(HotCharFreeCountBean bean) {
                if (view != null && bean != null) {
                    view.showFreeCount(bean);
                }
            }
        });
    }

    @Override
    public void requestBanState() {
        // Unlike the free count, a null ban state is forwarded to the view as it is.
        subscribe(ApiClient.getLiveService().getHotRoomBanState(UserSessionManager.getCustomerId()), new BaseHttpObserver<HotRoomBanStateBean>() {
            @Override
            protected void onSuccess(HotRoomBanStateBean bean) {
                if (view != null) {
                    view.showBanState(bean);
                }
            }
        });
    }

    @Override
    public void requestTreasureConfig() {
        // This endpoint takes the customer id inside a request body built from the map, not as a
        // plain argument.
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.getLiveService().getTreasureConfigForYao(ApiClient.createBody(params)), new BaseHttpObserver<TreasureConfigBean>() {
            @Override
            protected void onSuccess(TreasureConfigBean bean) {
                if (view != null) {
                    view.showTreasureConfig(bean);
                }
            }
        });
    }

    @Override
    public void requestHeadLine() {
        subscribe(ApiClient.getLiveService().getHeadline(), new BaseHttpObserver<MessageHeadLineBean>() {
            @Override
            protected void onSuccess(MessageHeadLineBean bean) {
                if (view != null) {
                    view.showHeadLine(bean);
                    // A successful headline load also ends the view's refreshing state.
                    view.setRefreshing(false);
                }
            }

            @Override
            protected void onError(String msg, int code) {
                if (view != null) {
                    // On failure the view is given null, so it is told there is no headline to
                    // show.
                    view.showHeadLine(null);
                }
            }
        });
    }

    /** The room's state is the ban state of the viewer in it. */
    @Override
    public void requestRoomState() {
        requestBanState();
    }
}
