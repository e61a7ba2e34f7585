package com.cybetra.yami.ui.payorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quatatec.plus.statistic.api.OrderApi;

import org.robolectric.RuntimeEnvironment;

import support.AppTestBase;

import static org.robolectric.Shadows.shadowOf;

/** What the order tests share: the order paths, screens opened as their callers open them, taps past the click guards. */
public abstract class OrderTestBase extends AppTestBase {
    static final String DETAIL = path(OrderApi.class, "getOrderDetail");
    static final String SENT = path(OrderApi.class, "getSendOrders");
    static final String RECEIVED = path(OrderApi.class, "getReceiveOrders");
    static final String FINISH = path(OrderApi.class, "confirmCustomerFinish");
    static final String REFUND = path(OrderApi.class, "requestRefund");
    static final String EVALUATION = path(OrderApi.class, "getOrderEvaluation");
    static final String SUBMIT = path(OrderApi.class, "submitOrderEvaluation");

    /** Lays a view out on a phone-sized screen (lists bind their rows then). */
    static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** An order's detail as a list row opens it: ORDER_TYPE "1" the user placed it, "2" the user is its voice actor. */
    static Intent detailIntent(String orderId, String orderType) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderDetailNewActivity.class)
                .putExtra("ORDER_ID", orderId).putExtra("ORDER_TYPE", orderType);
    }

    /** Waits until the activity starts a screen of this class, and returns its intent. */
    Intent waitForStart(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitUntil(screen.getSimpleName() + " is started", () -> {
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
