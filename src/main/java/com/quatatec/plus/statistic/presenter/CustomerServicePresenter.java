/*
 * Sends the requests behind an online player list: pages of players, following a player, a
 * headline above the list, and the customer center. Each request goes to subscribe together with a
 * callback object that takes its result. The public methods at the end only forward to the
 * contract methods: loadOnlinePlayers reaches onPlayerUpdated, followUser reaches
 * onPlayerFollowChanged, and both refresh methods end in the headline request.
 */
package com.quatatec.plus.statistic.presenter;

import com.alibaba.fastjson.JSONObject;
import com.quatatec.plus.statistic.chat.ChatPermissionManager;
import com.quatatec.plus.statistic.contract.OnlinePlayerContract;
import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;
import com.cybetra.yami.ui.home.bean.OnlinePlayerBean;
import com.cybetra.yami.ui.user.utils.GenderUtils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CustomerServicePresenter extends BasePresenter<OnlinePlayerContract.OnlinePlayerView> implements OnlinePlayerContract.OnlinePlayerCallback{

    @Override
    public void onPlayerListEmpty() {
        fetchCustomerCenter();
    }
    @Override
    public void onPlayerUpdated(int playerSize, OnlinePlayerBean itemData) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        // The gender setting maps to the sex parameter: 1 sends "1", 2 sends "0", and anything
        // else sends "-1".
        int gender = GenderUtils.getGender(App.getContext());
        if (gender == 1) {
            params.put("sex","1");
        } else if (gender == 2) {
            params.put("sex","0");
        }else {
            params.put("sex","-1");
        }
        // playerSize serves as the page number, so page 2 sends pageNum "2" with pageSize "20".
        params.put("pageNum", playerSize + "");
        // the first page is smaller than the following ones
        params.put("pageSize", playerSize == 1 ? "10" : "20");
        // With no previous item, baseSeqid is "0"; otherwise it is that item's seqid, so a seqid
        // of 57 sends "57".
        params.put("baseSeqid", itemData != null ? itemData.seqid + "" : 0 + "");
        RequestBody body = ApiClient.createBody(params);
        // PlayerListCallback receives the same page number along with the result.
        subscribe(ApiClient.getHomeService().getLivePlayer(body),new PlayerListCallback(this, playerSize));
    }


    public void loadCustomerCenter() {
        // The cached center is applied to chat permissions at once, whether or not the server is
        // asked.
        CustomerCenterBean customerCenter = UserSessionManager.getCustomerCenter();
        if (customerCenter != null) {
            ChatPermissionManager.getInstance().updateFromCenter(customerCenter);
        }
        if (UserSessionManager.isLoggedIn()) {
            // Only logged-in users trigger the request. The stored customer id must be a decimal
            // number, or parseLong throws.
            Long customerId = Long.parseLong(UserSessionManager.getCustomerId());
            subscribe(ApiClient.getUserService().queryCustomerCenter(customerId), new CustomerInfoCallback(this));
        }
    }
    private void fetchCustomerCenter() {
        // Sends the headline request; HeadLineCallback takes the result.
        subscribe(ApiClient.getHomeService().getHeadline(), new HeadLineCallback(this));
    }

    @Override
    public void onPlayerFollowChanged(int position, String id) {
        JSONObject dataJson = new JSONObject();
        dataJson.put("customerId", id);
        // uid is always sent empty, so only customerId picks whom to follow. The list position and
        // the id go to FollowCallback with the result.
        dataJson.put("uid", "");
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        AppLogger.log(dataJson.toJSONString());
        RequestBody body = RequestBody.create(parse, dataJson.toJSONString());
        subscribe(ApiClient.getHomeService().followLiveUser(body), new FollowCallback(this, position, id));
    }

    /** Loads one page of online players; page 1 with no item starts from the top. */
    public void loadOnlinePlayers(int page, OnlinePlayerBean lastItem) {
        onPlayerUpdated(page, lastItem);
    }

    public void followUser(int position, String customerId) {
        onPlayerFollowChanged(position, customerId);
    }

    /** Reloads the headline shown above the list. */
    public void refreshData() {
        onPlayerListEmpty();
    }

    public void refreshTopData() {
        refreshData();
    }
}
