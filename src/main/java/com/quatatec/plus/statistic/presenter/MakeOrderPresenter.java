package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.quatatec.plus.statistic.contracts.MakeOrderContract;

import java.util.HashMap;

/**
 * The order lobby of the message tab: whether the lobby is open to the current voice actor, its
 * open orders, and grabbing one (which starts the matched call).
 */
public class MakeOrderPresenter extends BasePresenter<MakeOrderContract.View2> {

    /** Asks whether the lobby is open to the current user; the answer goes to setRefreshing. */
    public void refresh() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.getOrderService().getLobbySwitch(ApiClient.createBody(params)), new LobbySwitchCallback(this));
    }

    /** The open orders: showLobbyList with a non-empty list, hideLoading (the empty state) otherwise. */
    public void requestLobbyList(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("type", type);
        subscribe(ApiClient.getOrderService().getLobbyList(ApiClient.createBody(params)), new LobbyListCallback(this));
    }

    /** The voice actor's grab state, handed to setOrderCount (2: may grab without asking). */
    public void queryUserInfo(String uid, String customerId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("customerId", customerId);
        subscribe(ApiClient.getOrderService().checkLobbyGrab(ApiClient.createBody(params)), new LobbyGrabCheckCallback(this));
    }

    /** Grabs the order; the matched order goes to showMakeOrder, a lost race to showLoading. */
    public void grabOrder(String orderId, String customerId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("publishId", orderId);
        params.put("customerId", customerId);
        subscribe(ApiClient.getOrderService().grabLobbyOrder(ApiClient.createBody(params)), new GrabOrderCallback(this));
    }
}
