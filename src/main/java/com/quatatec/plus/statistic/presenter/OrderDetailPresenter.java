/*
 * Loads an order's detail and runs the actions on it, reporting each finished action to the view
 * by name. loadOrderDetail must run first, because confirmAction uses the order id it saves.
 * finishOrderWithRefund takes its own id instead. All requests send the order id with the
 * session's customer id.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.user.bean.OrderDetailNew;
import com.quatatec.plus.statistic.contract.OrderDetailContract;

import java.util.HashMap;

/**
 * An order's detail (newOrder/detailOrder) and what can be done with it: the customer confirms it
 * finished (newOrder/custConfirmFinish) or finishes it asking for a refund (order/refund/apply,
 * with the default reason cached at start); the voice actor takes it (newOrder/confirmOrder).
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> {
    /**
     * Action names passed back through onActionDone so the view knows which request finished.
     */
    public static final String ACTION_FINISH = "finish";
    public static final String ACTION_ACCEPT = "accept";
    public static final String ACTION_REFUND = "refund";

    /**
     * Set by loadOrderDetail; it is null until then, and confirmAction reads it.
     */
    String orderId;

    public void loadOrderDetail(String orderId) {
        this.orderId = orderId;
        subscribe(ApiClient.getOrderService().getOrderDetail(ApiClient.createBody(orderParams(orderId))), new BaseHttpObserver<OrderDetailNew>() {
            @Override
            protected void onSuccess(OrderDetailNew order) {
                if (view != null) {
                    view.showOrderDetail(order);
                }
            }
        });
    }

    /**
     * Only ACTION_ACCEPT confirms the order. Any other value, including ACTION_REFUND or null,
     * sends the customer-finish request and reports ACTION_FINISH.
     */
    public void confirmAction(String action) {
        HashMap<String, String> params = orderParams(orderId);
        if (ACTION_ACCEPT.equals(action)) {
            subscribe(ApiClient.getOrderService().confirmOrder(ApiClient.createBody(params)), new ActionObserver<>(action));
        } else {
            subscribe(ApiClient.getOrderService().confirmCustomerFinish(ApiClient.createBody(params)), new ActionObserver<>(ACTION_FINISH));
        }
    }

    public void finishOrderWithRefund(String orderId) {
        HashMap<String, String> params = orderParams(orderId);
        // The refund reason comes from preferences and is an empty string if nothing was cached
        // there.
        params.put("refundReason", VoicePreferences.getString(context, "SP_REFUND_DEFAULT_REASONS", ""));
        subscribe(ApiClient.getOrderService().requestRefund(ApiClient.createBody(params)), new ActionObserver<>(ACTION_REFUND));
    }

    /**
     * Static helper that gives {orderId, customerId}; callers add keys such as refundReason to it.
     */
    static HashMap<String, String> orderParams(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("customerId", UserSessionManager.getCustomerId());
        return params;
    }

    /**
     * Inner class so it can reach the presenter's view; it reports the given action once the
     * request succeeds.
     */
    class ActionObserver<T> extends BaseHttpObserver<T> {
        final String action;

        ActionObserver(String action) {
            this.action = action;
        }

        @Override
        protected void onSuccess(T data) {
            done();
        }

        /**
         * A reply with no data still counts as done.
         */
        @Override
        protected void onEmpty() {
            done();
        }

        void done() {
            if (view != null) {
                view.onActionDone(action);
            }
        }
    }
}
