package com.cybetra.yami.ui.payorder.activity;

import android.content.Intent;
import android.view.View;

import com.cybetra.yami.R;
import com.quatatec.plus.statistic.api.OrderApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules the order jobs rest on: at most three tags, an empty rating, who may do what with an order, refund confirmation. */
public class OrderRulesTest extends OrderTestBase {

    /** The rating page as the order detail opens it (CommentActivity.start). */
    static Intent commentIntent(String orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra(CommentActivity.EXTRA_ORDER_ID, orderId);
    }

    /** A fourth tag is refused until one of the three is dropped; only the selected three are sent. */
    @Test
    public void atMostThreeTags() {
        server.answer(EVALUATION, ok("{\"attentionFlag\":\"0\",\"evaluationLabelList\":[{\"labelId\":\"a\",\"labelName\":\"甜美\"},"
                + "{\"labelId\":\"b\",\"labelName\":\"温柔\"},{\"labelId\":\"c\",\"labelName\":\"幽默\"},{\"labelId\":\"d\",\"labelName\":\"专业\"}]}"));
        signIn("7001");
        CommentActivity comment = launch(CommentActivity.class, commentIntent("o7"));
        settle(EVALUATION);
        View page = comment.getWindow().getDecorView();
        for (String tag : List.of("甜美", "温柔", "幽默", "专业")) {
            tap(findText(page, tag));
        }
        assertFalse(findText(page, "专业").isSelected());
        assertEquals("选一选声优的类型吧(3/3)", comment.tv_count.getText().toString());
        tap(findText(page, "温柔"));
        tap(findText(page, "专业"));
        assertTrue(findText(page, "专业").isSelected());
        assertEquals(List.of("a", "c", "d"), comment.selectedLabelIds);
        tap(comment.findViewById(R.id.tv_submit));
        assertEquals(List.of("a", "c", "d"), OrderJobsTest.formValues(waitForCall(SUBMIT), "labelIds"));
    }

    /** A rating without text or tags is sent as it is; a followed actor hides the follow choice, which is then sent as no. */
    @Test
    public void emptyRatingIsSent() {
        server.answer(EVALUATION, ok("{\"attentionFlag\":\"1\",\"evaluationLabelList\":[{\"labelId\":\"a\",\"labelName\":\"甜美\"}]}"));
        server.answer(SUBMIT, ok("{}"));
        signIn("7101");
        CommentActivity comment = launch(CommentActivity.class, commentIntent("o71"));
        settle(EVALUATION);
        assertEquals(View.GONE, comment.line_select.getVisibility());
        tap(comment.findViewById(R.id.tv_submit));
        BackendServer.Call rating = waitForCall(SUBMIT);
        assertEquals("o71", rating.param("orderId"));
        assertEquals("5", rating.param("evaluateStart"));
        assertEquals("", rating.param("evaluateContent"));
        assertEquals(List.of("", "", ""), OrderJobsTest.formValues(rating, "labelIds"));
        assertEquals("0", rating.param("attentionFlag"));
        waitUntil("the page closes", comment::isFinishing);
    }

    /** Cancelling the refund question sends nothing; a finish the server refuses opens no rating. */
    @Test
    public void refundIsConfirmedAndRefusedFinishIsNotRated() {
        server.answer(DETAIL, ok(OrderJobsTest.ORDER));
        server.answer(FINISH, error(500, "订单未开始"));
        signIn("7201");
        OrderDetailNewActivity detail = launch(OrderDetailNewActivity.class, detailIntent("o1", "1"));
        settle(DETAIL);
        tap(detail.findViewById(R.id.tv_refund));
        clickInDialog("取消");
        advance(500);
        assertNull(server.last(REFUND));

        tap(detail.findViewById(R.id.tv_confirm));
        clickInDialog("确定");
        settle(FINISH);
        assertEquals("订单未开始", ShadowToast.getTextOfLatestToast());
        for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertFalse(next.toString(), next.getComponent().getClassName().endsWith("CommentActivity"));
        }
        assertEquals(1, server.calls(DETAIL).size());
    }

    /** The voice actor of an order takes it (no refund for them), and is not asked to rate it. */
    @Test
    public void voiceActorTakesTheOrder() {
        server.answer(DETAIL, ok(OrderJobsTest.ORDER));
        server.answer(path(OrderApi.class, "confirmOrder"), ok("{}"));
        signIn("7301");
        OrderDetailNewActivity detail = launch(OrderDetailNewActivity.class, detailIntent("o1", "2"));
        settle(DETAIL);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_refund).getVisibility());
        tap(findText(detail.getWindow().getDecorView(), "接单"));
        assertTrue(dialogTexts().contains("确定接下这个订单吗？"));
        clickInDialog("确定");
        BackendServer.Call take = waitForCall(path(OrderApi.class, "confirmOrder"));
        assertEquals("o1", take.param("orderId"));
        assertEquals("7301", take.param("customerId"));
        waitUntil("the detail is loaded again", () -> server.calls(DETAIL).size() == 2);
        assertNull(server.last(FINISH));
        for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertFalse(next.toString(), next.getComponent().getClassName().endsWith("CommentActivity"));
        }
    }
}
