/*
 * Runs the message-order list against a scripted backend and checks two of its rules: paging on
 * scroll, and a decline the server refuses. page builds the list bodies, and open signs in and
 * launches the activity from the intent that the native-page link starts. Each server answer is
 * queued before the action whose request it serves. The test lays the list out in a fixed
 * viewport, scrolls it to the end to load page 2, then makes the status update fail and checks the
 * toast and the list.
 */
package com.cybetra.yami.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.quatatec.plus.statistic.api.OrderApi;
import com.quatatec.plus.statistic.deeplink.DeepLinkUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules of the message-order list: paging on, and a decline the server refuses. */
public class MsgOrderRulesTest extends AppTestBase {
    /**
     * Reuses MsgOrderJobTest's endpoint path, so both tests script and count the same list
     * request.
     */
    static final String LIST = MsgOrderJobTest.LIST;

    /** A page of orders p1..pn. */
    static String page(String prefix, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            // A comma goes before every row but the first, so page("a", 2) gives
            // [{"orderId":"a1"},{"orderId":"a2"}] inside ok.
            rows.append(i > 1 ? "," : "").append("{\"orderId\":\"").append(prefix).append(i).append("\"}");
        }
        return ok("[" + rows + "]");
    }

    /** The list as the app's native-page link opens it (DeepLinkUtils.openNativePage). */
    MsgOrderActivity open(String customerId) {
        signIn(customerId);
        DeepLinkUtils.openNativePage(RuntimeEnvironment.getApplication(), MsgOrderActivity.class, new Bundle());
        // The test takes the intent that openNativePage started from the application and launches
        // it, so the activity gets the extras of the link path.
        return launch(MsgOrderActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Scrolling to the end asks the next page and adds it; a refused decline shows the server's text and keeps the list. */
    @Test
    public void nextPageAndRefusedDecline() {
        server.answer(LIST, page("a", 12));
        MsgOrderActivity orders = open("10311");
        settle(LIST);
        RecyclerView rows = orders.findViewById(R.id.recycler_view);
        // An explicit measure and layout gives the list a 1080x800 viewport, so scrollBy has rows
        // to move past.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 800);
        server.answer(LIST, page("b", 3));
        // The large offset scrolls past all 12 rows of page 1, which makes the list ask for the
        // next page.
        rows.scrollBy(0, 100000);
        waitUntil("the next page is asked", () -> server.calls(LIST).size() == 2);
        BackendServer.Call more = settle(LIST);
        assertEquals("2", more.param("pageIndex"));
        assertEquals("10311", more.param("customerId"));
        // A count of 15 is 12 plus 3, so page 2 was appended and did not replace page 1.
        assertEquals(15, rows.getAdapter().getItemCount());

        server.answer(path(OrderApi.class, "updateOrderStatus"), error(500, "订单已被接走"));
        rows.scrollToPosition(0);
        // The list is laid out again after scrollToPosition so that row a1 is bound before
        // findText looks for it.
        rows.layout(0, 0, 1080, 800);
        // The text's parent is the row, so the decline button is searched for within order a1's
        // row only.
        ViewGroup first = (ViewGroup) findText(rows, "订单 a1").getParent();
        findText(first, "拒绝").performClick();
        settle(path(OrderApi.class, "updateOrderStatus"));
        assertEquals("订单已被接走", ShadowToast.getTextOfLatestToast());
        // Still two list calls, so the refused decline neither reloads nor trims the list.
        assertEquals(2, server.calls(LIST).size());
        assertEquals(15, rows.getAdapter().getItemCount());
    }
}
