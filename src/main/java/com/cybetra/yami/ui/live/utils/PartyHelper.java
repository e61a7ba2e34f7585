/*
 * Sends one add-or-remove favourite request per call through a shared HttpRequestHelper. The body
 * carries the room id, the session's customer id and a type flag. Success toasts and then reports
 * the requested state to the CollectResult callback. cancel() passes clear() on to that same
 * helper.
 */
package com.cybetra.yami.ui.live.utils;

import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

/** Adds a party room to the user's favourites, or takes it off. */
public class PartyHelper {

    public interface CollectResult {
        void onCollectChanged(boolean collected);
    }

    private final HttpRequestHelper requests = new HttpRequestHelper();

    /** collect true adds the room, false removes it; the result says the new state. */
    public void setCollected(String roomId, boolean collect, CollectResult result) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("customerId", UserSessionManager.getCustomerId());
        // 1 adds and 0 removes; collect=false sends type 0 and, on success, toasts 已取消收藏.
        params.put("type", collect ? 1 : 0);
        requests.request(ApiClient.getLiveService().addOrCancelCollect(ApiClient.createBody(params)), new BaseHttpObserver<Object>() {
            @Override
            protected void onNext(Object data) {
                // A reply with data is handled like an empty one, so success handling sits only in
                // onEmpty.
                onEmpty();
            }

            @Override
            protected void onEmpty() {
                ToastHelper.show(collect ? "收藏成功" : "已取消收藏");
                result.onCollectChanged(collect);
            }

            @Override
            protected void onError(String msg) {
                // On failure only the message is shown; result is never called, so the caller
                // keeps its old state.
                ToastHelper.show(msg);
            }
        });
    }

    public void cancel() {
        requests.clear();
    }
}
