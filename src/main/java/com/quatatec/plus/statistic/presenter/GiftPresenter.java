/*
 * Requests one customer's gift list and passes the result to PersonalGiftCallback, which updates
 * the view. requestGiftList forwards to onGiftSent, which builds the JSON body.
 */
package com.quatatec.plus.statistic.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.quatatec.plus.statistic.contract.GiftContract;
import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GiftPresenter extends BasePresenter<GiftContract.GiftView> implements GiftContract.GiftCallback{
    @Override
    public void onGiftSent(String customerUid, long customerId) {
        JSONObject dataJson = new JSONObject();
        // customerUid is sent only when it is neither null nor empty, while customerId is always
        // sent; ("", 42) gives {"customerId":42}.
        if (!TextUtils.isEmpty(customerUid)){
            dataJson.put("customerUid", customerUid);
        }
        dataJson.put("customerId", customerId);
        MediaType contentType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(contentType, dataJson.toJSONString());
        AppLogger.log("body=" + dataJson.toJSONString());
        subscribe(ApiClient.getHomeService().getPersonalGiftList(body), new PersonalGiftCallback(this));
    }

    public void requestGiftList(String customerUid, long customerId) {
        onGiftSent(customerUid, customerId);
    }
}
