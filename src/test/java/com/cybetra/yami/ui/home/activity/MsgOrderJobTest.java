/*
 * Opens the message orders through MainActivity's native-page link and accepts one order, declines
 * another and opens a third. The user signs in before start, and the app gets a scheme_extra
 * naming MsgOrderActivity. Each accept or decline reloads the list, so the test counts list
 * requests before the next step. row finds an order's row after a layout pass.
 */
package com.cybetra.yami.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.payorder.activity.OrderDetailNewActivity;
import com.quatatec.plus.statistic.api.OrderApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** Job 103 of JOBS.md: the message orders, opened by the app's own native-page link, accepted, declined or opened. */
public class MsgOrderJobTest extends AppTestBase {
    static final String LIST = path(OrderApi.class, "getMsgOrders");

    /** Lays the list out on a phone-sized screen and returns the row showing this order. */
    static View row(RecyclerView list, String orderId) {
        // An exact 1080x1920 layout makes the list bind its rows before their text is searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View text = findText(list, "订单 " + orderId);
        assertNotNull("no row of " + orderId, text);
        // The row is taken to be the direct parent of its "订单 <id>" text.
        return (View) text.getParent();
    }

    /** Job 103: the link on launch opens the order list; an order is accepted, one declined, one opened. */
    @Test
    public void job103_msgOrdersAcceptRejectOpen() {
        // Two orders: m1 flagged C and m2 flagged D.
        server.answer(LIST, ok("[{\"orderId\":\"m1\",\"customerFlag\":\"C\"},{\"orderId\":\"m2\",\"customerFlag\":\"D\"}]"));
        server.answer(path(OrderApi.class, "startOrder"), ok("{}"));
        server.answer(path(OrderApi.class, "updateOrderStatus"), ok("{}"));
        signIn("10301");
        // Permissions are granted before the app starts, so checks made during the flow find them
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The link names home.activity.MsgOrderActivity, and need_login=1 asks for a signed-in
        // user, which signIn supplies.
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN)
                .putExtra("scheme_extra", "yami://com.cybetra.yami/native_no_params?a_name=home.activity.MsgOrderActivity&need_login=1"));
        MsgOrderActivity orders = follow(main, MsgOrderActivity.class);
        // The first list request asks for page 1 for the signed-in user.
        BackendServer.Call list = settle(LIST);
        assertEquals("10301", list.param("customerId"));
        assertEquals("1", list.param("pageIndex"));
        RecyclerView rows = orders.findViewById(R.id.recycler_view);

        // Accepting m2 sends startOrder for m2, and its reply reloads the list, making 2 list
        // requests.
        findText((ViewGroup) row(rows, "m2"), "接单").performClick();
        assertEquals("m2", waitForCall(path(OrderApi.class, "startOrder")).param("orderId"));
        waitUntil("the list is loaded again", () -> server.calls(LIST).size() == 2);

        // Declining m1 sends updateOrderStatus with type 1 and reloads the list a third time.
        findText((ViewGroup) row(rows, "m1"), "拒绝").performClick();
        BackendServer.Call reject = waitForCall(path(OrderApi.class, "updateOrderStatus"));
        assertEquals("m1", reject.param("orderId"));
        assertEquals("1", reject.param("type"));
        waitUntil("the list is loaded again", () -> server.calls(LIST).size() == 3);

        // Waits for the third reply, so the row that is tapped belongs to the reloaded list.
        settle(LIST);
        row(rows, "m1").performClick();
        // The detail screen gets order m1 with order type "1".
        Intent detail = nextStarted(orders, OrderDetailNewActivity.class);
        assertEquals("m1", detail.getStringExtra("ORDER_ID"));
        assertEquals("1", detail.getStringExtra("ORDER_TYPE"));
    }
}
