/*
 * Loads one page of the signed-in user's chat collects. loadChatCollects forwards to
 * onChatCollectRemoved, which builds string parameters from the session customer id, the page
 * index and a fixed page size. It encodes them with ApiClient.toStringBody and sends
 * queryMyChatCollect, and MyChatCollectCallback delivers the reply.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.contract.ChatCollectContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;

import java.util.HashMap;

import okhttp3.RequestBody;

public class MyChatCollectPresenter extends BasePresenter<ChatCollectContract.ChatCollectView> implements ChatCollectContract.ChatCollectCallback {
    @Override
    public void onChatCollectRemoved(int pageIndex) {
        // A logged-out user gets no request and no view call.
        if (!UserSessionManager.isLoggedIn()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        params.put("pageIndex", String.valueOf(pageIndex));
        // Page size is fixed at ten; callers choose only the index.
        params.put("pageSize", "10");
        RequestBody body = ApiClient.toStringBody(params);
        request(ApiClient.liveService().queryMyChatCollect(body), new MyChatCollectCallback(this));
    }

    public void loadChatCollects(int pageIndex) {
        onChatCollectRemoved(pageIndex);
    }
}
