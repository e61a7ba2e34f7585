/*
 * Sends three order requests, each handled by its own callback: listing message orders, starting
 * an order, and updating an order's status. getMsgOrderList, requestOrderAction and
 * updateOrderStatus only forward to onOrderAccepted, onOrderFailed and onOrderRejected.
 */
package com.quatatec.plus.statistic.presenter;

import com.alibaba.fastjson.JSONObject;
import com.quatatec.plus.statistic.contract.MsgOrderContract;
import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderPresenter extends BasePresenter<MsgOrderContract.MsgOrderView> implements MsgOrderContract.MsgOrderCallback{
    @Override
    public void onOrderAccepted(String customerId, String pageIndex) {
        JSONObject dataJson = new JSONObject();
        // Both values are posted as JSON strings, so page "2" goes out as "2", not as a number.
        // MsgOrderCallback passes the resulting list to the view.
        dataJson.put("customerId", customerId);
        dataJson.put("pageIndex", pageIndex);
        MediaType contentType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(contentType, dataJson.toJSONString());
        AppLogger.log("body=" + dataJson.toJSONString());
        subscribe(ApiClient.getOrderService().getMsgOrders(body), new MsgOrderCallback(this));
    }

    @Override
    public void onOrderFailed(String orderId) {
        JSONObject dataJson = new JSONObject();
        // Only orderId is posted to startOrder. The result goes to OrderActionCallback.
        dataJson.put("orderId", orderId);
        MediaType contentType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(contentType, dataJson.toJSONString());
        AppLogger.log("body=" + dataJson.toJSONString());
        subscribe(ApiClient.getOrderService().startOrder(body), new OrderActionCallback(this));
    }

    @Override
    public void onOrderRejected(String orderId, String reason) {
        // Unlike the other two requests, this body comes from ApiClient.createBody, and the reason
        // argument is sent under the key "type".
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", reason);
        RequestBody body = ApiClient.createBody(params);
        // ReceiverOrderCallback shows an empty order message on success and toasts error messages.
        subscribe(ApiClient.getOrderService().updateOrderStatus(body), new ReceiverOrderCallback(this));
    }

    public void getMsgOrderList(String customerId, String pageIndex) {
        onOrderAccepted(customerId, pageIndex);
    }

    public void requestOrderAction(String orderId) {
        onOrderFailed(orderId);
    }

    public void updateOrderStatus(String orderId, String type) {
        onOrderRejected(orderId, type);
    }
}
