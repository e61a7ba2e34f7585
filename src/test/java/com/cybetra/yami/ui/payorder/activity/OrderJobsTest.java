/*
 * Drives the order screens end to end against the stubbed backend. Each test answers the order
 * paths it needs, signs a user in, launches a screen the way its caller would and taps through it.
 * It then checks the form fields of the request that reached the server and what the screen shows
 * afterwards. The rating test follows the detail screen into the rating page it starts, and the
 * order-centre test follows a tapped row into its detail and then back to the tab bar. The weekday
 * test hands the picker's result back to the settings screen by hand. ORDER is the one order
 * payload that the list and detail stubs share, and formValues reads a form field that a request
 * carries more than once.
 */
package com.cybetra.yami.ui.payorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.payorder.fragment.OrderListFragment;
import com.quatatec.plus.statistic.api.OrderApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** Jobs 101 and 102 of JOBS.md: rating a finished order; the order centre, an order's detail and refund, repeat weekdays. */
public class OrderJobsTest extends OrderTestBase {
    /**
     * One order as the server returns it. Both the list and the detail stubs answer with it, so
     * every text asserted on those screens comes from here, including the x2 built from orderNum
     * "2".
     */
    static final String ORDER = "{\"orderId\":\"o1\",\"nickName\":\"声优小鹿\",\"skillName\":\"哄睡\",\"orderNum\":\"2\","
            + "\"totalPrice\":\"30\",\"orderStatusName\":\"服务中\"}";

    /** The values of a form field sent once per value. */
    static List<String> formValues(BackendServer.Call call, String name) {
        // An empty result means the field was never sent. A body with no "&" is read as a single
        // pair.
        List<String> values = new ArrayList<>();
        // For example, with name labelIds, the body orderId=o1&labelIds=l1&labelIds=l3&labelIds=
        // gives [l1, l3, ""], kept in body order.
        for (String pair : call.body.split("&")) {
            // Matching on name plus "=" keeps a longer key that merely starts with name from being
            // counted.
            if (pair.startsWith(name + "=")) {
                values.add(URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** Job 101: the customer confirms the order finished, then rates it: stars, two tags, a text, following the actor. */
    @Test
    public void job101_confirmFinishedThenRate() {
        // Answers are registered before the screens open, because the detail and evaluation
        // requests go out while the screens load.
        server.answer(DETAIL, ok(ORDER));
        server.answer(EVALUATION, ok("{\"nickName\":\"声优小鹿\",\"attentionFlag\":\"0\",\"evaluationLabelList\":["
                + "{\"labelId\":\"l1\",\"labelName\":\"声音好听\"},{\"labelId\":\"l2\",\"labelName\":\"有耐心\"},{\"labelId\":\"l3\",\"labelName\":\"很专业\"}]}"));
        server.answer(SUBMIT, ok("{}"));
        signIn("10101");
        // Order type "1" opens the detail as the customer who placed the order, which is the case
        // that offers confirm and refund.
        OrderDetailNewActivity detail = launch(OrderDetailNewActivity.class, detailIntent("o1", "1"));
        settle(DETAIL);
        tap(detail.findViewById(R.id.tv_confirm));
        assertTrue(dialogTexts().contains("确认订单已完成吗？"));
        clickInDialog("确定");
        // Confirming sends the order id together with the signed-in user's id as customerId.
        BackendServer.Call finish = waitForCall(FINISH);
        assertEquals("o1", finish.param("orderId"));
        assertEquals("10101", finish.param("customerId"));

        // The rating page is launched from the very intent the detail screen started after the
        // finish, so it carries o1 on to the evaluation request.
        CommentActivity comment = launch(CommentActivity.class, waitForStart(detail, CommentActivity.class));
        assertEquals("o1", settle(EVALUATION).param("orderId"));
        View page = comment.getWindow().getDecorView();
        assertTrue(visibleTexts(page).containsAll(List.of("声优小鹿", "声音好听", "有耐心", "很专业")));
        // The rating is set on the bar directly, and it goes out as evaluateStart "4".
        comment.ratingBar.setRating(4);
        tap(findText(page, "声音好听"));
        tap(findText(page, "很专业"));
        // Two of the three allowed tags are picked, so the counter reads (2/3).
        assertEquals("选一选声优的类型吧(2/3)", comment.tv_count.getText().toString());
        ((EditText) comment.findViewById(R.id.et_content)).setText("声音很好听");
        // The text 声音很好听 is five characters long, so the counter shows 5 of 50.
        assertEquals("5/50", comment.tv_num.getText().toString());
        // Ticking order_set_cb turns following on, so attentionFlag is sent as "1" even though the
        // server answered "0".
        tap(comment.order_set_cb);
        tap(comment.findViewById(R.id.tv_submit));

        BackendServer.Call rating = waitForCall(SUBMIT);
        assertEquals("o1", rating.param("orderId"));
        assertEquals("10101", rating.param("customerId"));
        assertEquals("4", rating.param("evaluateStart"));
        assertEquals("声音很好听", rating.param("evaluateContent"));
        // The tags go out as three labelIds fields: the two chosen ids, then an empty value for
        // the unused third slot.
        assertEquals(List.of("l1", "l3", ""), formValues(rating, "labelIds"));
        assertEquals("1", rating.param("attentionFlag"));
        waitUntil("the rating is done", comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    /** The list of the order centre's tab. */
    static RecyclerView list(MyOrderNewActivity centre, int tab) {
        // Finds the OrderListFragment whose "tab" argument matches, then lays its view out so the
        // rows are bound before their texts are read. If no fragment matches, the test fails with
        // the tab number.
        for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderListFragment && fragment.getArguments().getInt("tab") == tab) {
                return laidOut((RecyclerView) fragment.getView());
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** Job 102: the order centre (opened from the mine menu) lists the orders; one is finished with a refund from its detail. */
    @Test
    public void job102_orderCentreDetailRefund() {
        // The sent-orders list is answered with a one-element array holding ORDER.
        server.answer(SENT, ok("[" + ORDER + "]"));
        server.answer(DETAIL, ok(ORDER));
        signIn("10201");
        // A default refund reason is stored before the centre opens, and the refund request later
        // sends it as refundReason.
        VoicePreferences.putString2(RuntimeEnvironment.getApplication(), "SP_REFUND_DEFAULT_REASONS", "服务不满意");
        MyOrderNewActivity centre = launch(MyOrderNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderNewActivity.class));
        BackendServer.Call sent = settle(SENT);
        assertEquals("10201", sent.param("customerId"));
        // The centre opens on sent orders: the request uses orderType "1", the pager is on page 2
        // and the 点单记录 tab is selected.
        assertEquals("1", sent.param("orderType"));
        assertEquals(2, centre.viewPager.getCurrentItem());
        assertTrue(findText(centre.tabs, "点单记录").isSelected());
        RecyclerView orders = list(centre, OrderListFragment.TAB_SENT);
        assertTrue(visibleTexts(orders).containsAll(List.of("声优小鹿", "哄睡", "服务中", "30")));
        // Tapping the first row starts the detail screen, and follow launches it from that intent.
        tap(orders.getChildAt(0));
        OrderDetailNewActivity detail = follow(centre, OrderDetailNewActivity.class);
        assertEquals("o1", settle(DETAIL).param("orderId"));
        View page = detail.getWindow().getDecorView();
        // Both 确认完成 and 结束并退款 show for an order the user placed. The x2 comes from orderNum.
        assertTrue(visibleTexts(page).containsAll(List.of("服务中", "声优小鹿", "哄睡", "x2", "30", "确认完成", "结束并退款")));
        tap(detail.findViewById(R.id.tv_refund));
        assertTrue(dialogTexts().contains("确定结束订单并申请退款吗？"));
        clickInDialog("确定");
        BackendServer.Call refund = waitForCall(REFUND);
        assertEquals("o1", refund.param("orderId"));
        assertEquals("10201", refund.param("customerId"));
        assertEquals("服务不满意", refund.param("refundReason"));
        waitUntil("the refund is told", () -> "已申请退款".equals(ShadowToast.getTextOfLatestToast()));
        // The detail is fetched once on opening and once more after the refund, which is why two
        // DETAIL calls are awaited.
        waitUntil("the detail is loaded again", () -> server.calls(DETAIL).size() == 2);

        // The 匹配通话 tab is pager page 0, and its list is requested on the same SENT path with
        // orderType "2".
        tap(findText(centre.tabs, "匹配通话"));
        assertEquals(0, centre.viewPager.getCurrentItem());
        waitUntil("the match tab asks", () -> "2".equals(server.last(SENT).param("orderType")));
    }

    /** Job 102: the order settings' repeat weekdays are picked on their own page and saved. */
    @Test
    public void job102_repeatWeekdays() {
        // These are the settings screen's load and save paths, both taken from OrderApi.
        String skillInfo = path(OrderApi.class, "getSkillInfo");
        String update = path(OrderApi.class, "updateSkillInfo");
        // repeatDays is a comma list of weekday numbers, shown on screen as 1 to 周一 and 3 to 周三.
        server.answer(skillInfo, ok("{\"receiveSwitch\":\"1\",\"autoReceiveStatus\":\"1\",\"repeatDays\":\"1,3\","
                + "\"startServiceTimeStr\":\"09:00\",\"endServiceTimeStr\":\"18:00\"}"));
        signIn("10202");
        OrderSettingNewActivity settings = launch(OrderSettingNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderSettingNewActivity.class));
        settle(skillInfo);
        TextView repeat = settings.findViewById(R.id.repeat_cycle_tv);
        assertEquals("周一 周三", repeat.getText().toString());
        tap(settings.findViewById(R.id.select_repeat_ly));
        // The picker is launched from the intent the settings screen started, so it opens with the
        // days currently saved.
        Intent pick = waitForStart(settings, SelectRepeatActivity.class);
        SelectRepeatActivity days = launch(SelectRepeatActivity.class, pick);
        // Monday and Wednesday show as chosen, and Tuesday's mark stays invisible.
        assertTrue(days.mMondayTv.isSelected());
        assertEquals(View.VISIBLE, days.mWednesdayIv.getVisibility());
        assertEquals(View.INVISIBLE, days.mTuesdayIv.getVisibility());
        // Tapping Tuesday adds it and tapping Monday removes it, which leaves days 2 and 3.
        tap(days.findViewById(R.id.tuesday_ly));
        tap(days.findViewById(R.id.monday_ly));
        // Going back returns RESULT_OK with the chosen days as "2,3" in EXTRA_REPEAT_DAYS.
        days.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(days).getResultCode());
        assertEquals("2,3", shadowOf(days).getResultIntent().getStringExtra(SelectRepeatActivity.EXTRA_REPEAT_DAYS));

        // The result is delivered to the settings screen against the same request intent, and
        // receiving it triggers the save.
        shadowOf(settings).receiveResult(pick, shadowOf(days).getResultCode(), shadowOf(days).getResultIntent());
        BackendServer.Call saved = waitForCall(update);
        assertEquals("2,3", saved.param("repeatDays"));
        // The save also carries code "4004" and the signed-in customer id.
        assertEquals("4004", saved.param("code"));
        assertEquals("10202", saved.param("customerId"));
        // The settings label is rewritten from the returned days.
        assertEquals("周二 周三", repeat.getText().toString());
    }
}
