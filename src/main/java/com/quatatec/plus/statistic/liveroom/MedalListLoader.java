/*
 * Requests the medal list for the logged-in customer and delivers it to a MedalListView through
 * MedalListCallback. It owns its own HTTP helper, so cancelRequests stops only this loader's
 * calls.
 */
package com.quatatec.plus.statistic.liveroom;

import com.quatatec.plus.statistic.contract.MedalListView;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.live.im.utils.ImUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

public class MedalListLoader {
    MedalListView listener;
    private HttpRequestHelper httpClient = new HttpRequestHelper();

    public MedalListLoader(MedalListView listener) {
        this.listener = listener;
    }

    public void loadMedalList(boolean isWearMedal) {
        HashMap<String, String> params = new HashMap();
        // When isWearMedal is true, the anchor's customer id is added to the request, so ImUtils
        // must already hold anchor info.
        if (isWearMedal) {
            params.put("anchorCustomerId", ImUtils.getAnchorInfo().getCustomerId());
        }
        String customerId = UserSessionManager.getCustomerId();
        params.put("customerId", customerId);
        RequestBody body = ApiClient.createRequestBody(params);
        this.httpClient.request(ApiClient.getLiveService().getMedalInfos(body), new MedalListCallback(this));
    }

    public void cancelRequests() {
        this.httpClient.cancelAll();
    }
}
