/*
 * Robolectric tests that open screens reached from the mine tab with the extras their callers
 * pass. The screens covered are the task centre, wallet exchange, rankings, level, dress-up,
 * visitors and the lucky wheel. Each test answers the backend paths first, signs in a customer id,
 * launches the screen, and checks both the request parameters and what the views show. Robolectric
 * only records started activities, so a test finds the next screen's intent among them
 * (startedNow, nextStarted, follow) and launches it itself. Fragments, including dialog fragments
 * nested in other fragments, are located by a recursive search of the fragment managers.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;
import com.cybetra.yami.ui.user.MineTestBase;
import com.cybetra.yami.ui.user.fragment.dialog.LuckTurnDialogFragment;
import com.cybetra.yami.ui.user.fragment.dialog.LuckyRecordDialogFragment;
import com.quatatec.plus.statistic.api.ActivityApi;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.OrderApi;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** Jobs 85, 94, 96, 97 and 100 of JOBS.md: the screens the mine tab (and T1's rank entry) open. */
public class MineScreensJobsTest extends MineTestBase {

    /**
     * Intents are built on the application context so a screen can be launched without an activity
     * to start it from.
     */
    Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The fragment of this class the activity (or one of its fragments) holds, once it is there. */
    <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type) {
        // A one-element array carries the result out of the lambda, which cannot assign a local
        // variable.
        Object[] found = new Object[1];
        waitUntil(type.getSimpleName() + " shows", () -> {
            found[0] = find(activity.getSupportFragmentManager().getFragments(), type);
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /**
     * Depth-first search: each fragment is tested before its children, and the first match in list
     * order wins; null when nothing matches.
     */
    static Object find(List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            // Only added fragments are searched for children; others give null and the loop moves
            // on.
            Object inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Job 85: the task centre (status 3, two tabs): each tab lists its own tasks, with sign-in; a claimed reward shows claimed. */
    @Test
    public void job85_taskCentreClaimReward() {
        String tasksPath = path(ActivityApi.class, "getTaskList");
        // The first list has a status-1 task and a status-0 task, which should show the two action
        // labels checked below.
        server.answer(path(ActivityApi.class, "getTaskList"), ok("[{\"taskId\":\"t1\",\"taskName\":\"每日登录\",\"bonusDesc\":\"+10音符\",\"status\":1},"
                + "{\"taskId\":\"t2\",\"taskName\":\"发布动态\",\"bonusDesc\":\"+5音符\",\"status\":0}]"));
        // isSign 1 marks today as signed, so the not-signed image must end up GONE.
        server.answer(path(ActivityApi.class, "getSignSwitch"), ok("{\"signSwitch\":1,\"isSign\":1}"));
        server.answer(path(ActivityApi.class, "getTaskBonus"), ok("\"1\""));
        signIn("8501");
        // task_status 3 is passed on to every task request as entranceType 3.
        UserTaskCenterActivity tasks = launch(UserTaskCenterActivity.class, intent(UserTaskCenterActivity.class).putExtra("task_status", 3));

        assertEquals("8501", waitForCall(path(ActivityApi.class, "getTaskList")).param("customerId"));
        waitUntil("the daily tab asks its tasks", () -> server.calls(tasksPath).stream().anyMatch(c ->
                "1".equals(c.param("type")) && "3".equals(c.param("entranceType"))));
        waitUntil("the tasks show", () -> findText(tasks.mRecyclerView, "发布动态") != null);
        List<String> texts = visibleTexts(tasks.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("每日任务", "新手任务", "签到", "每日登录", "+10音符", "领取", "去完成")));
        waitUntil("the sign-in shows as done", () -> tasks.image_sign_no.getVisibility() == View.GONE);

        // The list is re-answered before the claim so the refresh after it returns status 2, shown
        // as claimed.
        server.answer(tasksPath, ok("[{\"taskId\":\"t1\",\"taskName\":\"每日登录\",\"bonusDesc\":\"+10音符\",\"status\":2}]"));
        tap(findText(tasks.mRecyclerView, "领取"));
        BackendServer.Call claim = waitForCall(path(ActivityApi.class, "getTaskBonus"));
        assertEquals("t1", claim.param("taskId"));
        assertEquals("1", claim.param("type"));
        assertEquals("3", claim.param("entranceType"));
        waitUntil("the claim is told", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the list shows the task claimed", () -> findText(tasks.mRecyclerView, "已领取") != null);

        // The novice tab gets a different list; seeing it without the daily task proves the tab
        // reloaded rather than reused rows.
        server.answer(tasksPath, ok("[{\"taskId\":\"t3\",\"taskName\":\"首次充值\",\"bonusDesc\":\"+50音符\",\"status\":0}]"));
        tap(tasks.mTabRight);
        waitUntil("the novice tab shows its own tasks", () -> findText(tasks.mRecyclerView, "首次充值") != null
                && findText(tasks.mRecyclerView, "每日登录") == null);
        // The right tab requests type 2, where the daily tab used type 1.
        assertTrue(server.calls(tasksPath).stream().anyMatch(c -> "2".equals(c.param("type"))));
    }

    /** Job 94: wallet → exchange → (not an anchor) choice sheet → decibels → 100 red notes are exchanged. */
    @Test
    public void job94_exchangeDecibelsForRedNotes() {
        server.answer(path(OrderApi.class, "queryBalance"), ok("{\"fbNum\":120}"));
        server.answer(path(UserApi.class, "queryCustomerHome"), ok("{\"anchorStatus\":0}"));
        server.answer(path(OrderApi.class, "convertAccount"), ok("\"ok\""));
        signIn("9401");
        // Extras mark the user as no anchor and no applicant, which leads the exchange page to the
        // choice sheet.
        MyWalletActivity wallet = launch(MyWalletActivity.class, intent(MyWalletActivity.class).putExtra("vState", 0)
                .putExtra("state", 2).putExtra("applyBigvStatus", 0).putExtra("anchorStatus", 0));
        assertEquals("9401", waitForCall(path(OrderApi.class, "queryBalance")).param("customerId"));
        waitUntil("the red notes show", () -> "120".contentEquals(wallet.tvFbNum.getText()));

        tap(wallet.findViewById(R.id.ll_shop));
        ExchangeActivity exchange = follow(wallet, ExchangeActivity.class);
        // The exchange page received the wallet's balance of 120 as a double.
        assertEquals(120.0, exchange.fbBalance, 0);
        BackendServer.Call home = waitForCall(path(UserApi.class, "queryCustomerHome"));
        assertEquals("9401", home.param("viewCustomerId"));
        // The choice is started only after queryCustomerHome answers anchorStatus 0, so the loop
        // advances the clock by 100 ms per poll until the intent appears.
        Intent[] select = new Intent[1];
        waitUntil("the choice opens", () -> {
            advance(100);
            select[0] = startedNow(exchange, SelectExchangeActivity.class);
            return select[0] != null;
        });
        // The recorded intent is launched by hand, since Robolectric does not create started
        // activities itself.
        SelectExchangeActivity choice = launch(SelectExchangeActivity.class, select[0]);
        assertEquals("使用分贝兑换", choice.tvUsefb.getText().toString());
        tap(choice.tvUsefb);
        // The decibel page opens after a delay, so 400 ms pass before following it.
        advance(400);
        ExchangeFBActivity fb = follow(choice, ExchangeFBActivity.class);

        View grid = fb.findViewById(R.id.recycle_view);
        // Picking the 100 tile then confirming sends amount 100 with type 2.
        tap(row(grid, "100").findViewById(R.id.layout_view));
        tap(fb.findViewById(R.id.tv_confirm));
        BackendServer.Call convert = waitForCall(path(OrderApi.class, "convertAccount"));
        assertEquals("9401", convert.param("customerId"));
        assertEquals("100", convert.param("amount"));
        assertEquals("2", convert.param("type"));
        waitUntil("the exchange is told", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 94: back from the choice, the exchange page stays: it opens no second choice. */
    @Test
    public void job94_exchangePageStaysAfterBack() {
        server.answer(path(UserApi.class, "queryCustomerHome"), ok("{\"anchorStatus\":0}"));
        signIn("9402");
        // An ActivityController is used so the lifecycle can be driven by hand below.
        org.robolectric.android.controller.ActivityController<ExchangeActivity> exchange = org.robolectric.Robolectric.buildActivity(
                ExchangeActivity.class, intent(ExchangeActivity.class).putExtra("fbNum", 120.0)).setup();
        settle(path(UserApi.class, "queryCustomerHome"));
        // startedNow consumes the first choice intent, so the check below only sees intents
        // started later.
        assertTrue(startedNow(exchange.get(), SelectExchangeActivity.class) != null);
        // Pausing and resuming through restart is what returning from the choice does to this
        // page.
        exchange.pause().stop().restart().start().resume();
        settle(path(UserApi.class, "queryCustomerHome"));
        advance(100);
        // One query in total means the resume did not reload the home data and so could not open a
        // second choice.
        assertEquals(1, server.calls(path(UserApi.class, "queryCustomerHome")).size());
        assertEquals(null, startedNow(exchange.get(), SelectExchangeActivity.class));
    }

    /** The intent of the screen of this class the activity has started by now (others are skipped), or null. */
    static Intent startedNow(Activity from, Class<? extends Activity> screen) {
        // Intents of other screens are consumed while searching, so a later call cannot find them.
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    /** Job 96: the rankings as T1's rank entry opens them: charm ranking of the day, then the wealth tab. */
    @Test
    public void job96_rankings() {
        // myRank 4 and capacity 120 should show as current rank 5 and a gap of 120 to the previous
        // place.
        server.answer(path(LiveApiService.class, "getDevoteRank"), ok("{\"myRank\":4,\"capacity\":120,\"rankingList\":["
                + "{\"nickName\":\"一号\"},{\"nickName\":\"二号\"},{\"nickName\":\"三号\"},{\"nickName\":\"四号\"}]}"));
        server.answer(path(LiveApiService.class, "getVolumeRank"), ok("{\"rankingList\":[{\"nickName\":\"富豪\"}]}"));
        signIn("9601");
        // list_type 1 and ranking_type 1 open the charm list of the day, requested with type 1.
        UserRankingListActivity ranks = launch(UserRankingListActivity.class,
                intent(UserRankingListActivity.class).putExtra("list_type", 1).putExtra("ranking_type", 1));
        BackendServer.Call charm = waitForCall(path(LiveApiService.class, "getDevoteRank"));
        assertEquals("9601", charm.param("customerId"));
        assertEquals("1", charm.param("type"));
        View root = ranks.getWindow().getDecorView();
        waitUntil("the ranking shows", () -> findText(root, "四号") != null);
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("一号", "二号", "三号", "4", "仅展示前100名", "距离上一名还差120", "当前排名：5")));

        tap(ranks.mTabRight);
        assertEquals("1", waitForCall(path(LiveApiService.class, "getVolumeRank")).param("type"));
        waitUntil("the wealth ranking shows", () -> findText(ranks.getWindow().getDecorView(), "富豪") != null);
        // A wealth list with a single entry shows the placeholder text for the empty places.
        assertTrue(visibleTexts(ranks.getWindow().getDecorView()).contains("虚位以待"));
    }

    /** Job 96: the level page as the mine tab opens it: level, next level, experience and what is missing. */
    @Test
    public void job96_level() {
        // Level 5 with 300 of 1000 experience and 700 needed: the page shows 5, 6 as next level,
        // 300, 1000 and 700 in its hint.
        server.answer(path(UserApi.class, "queryCustomerLevel"), ok("{\"nickName\":\"小鱼\",\"customerLevel\":5,"
                + "\"customerExperience\":300,\"nextLevelExperience\":1000,\"currentLevelExperience\":200,\"needExperienceNum\":700}"));
        signIn("9602");
        UserInfoLevelActivity level = launch(UserInfoLevelActivity.class, intent(UserInfoLevelActivity.class).putExtra("is_anchor", false));
        assertEquals("9602", waitForCall(path(UserApi.class, "queryCustomerLevel")).param("customerId"));
        View root = level.getWindow().getDecorView();
        waitUntil("the level shows", () -> findText(root, "小鱼") != null);
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("5", "6", "300", "1000", "还需要700经验值可以升级哦~")));
    }

    /** Job 97: my dress-up: the cars, wearing another car takes the worn one off; a car is previewed. */
    @Test
    public void job97_dressUpWearAndPreview() {
        // Car 12 is worn and car 11 is not, so only the sports car starts with the use label.
        server.answer(path(UserApi.class, "queryMyDress"), ok("{\"carList\":[{\"vcarId\":11,\"name\":\"跑车\",\"wearing\":false},"
                + "{\"vcarId\":12,\"name\":\"马车\",\"wearing\":true}]}"));
        server.answer(path(UserApi.class, "wearVcar"), ok("true"));
        server.answer(path(UserApi.class, "queryVcar"), ok("{\"vcarName\":\"跑车\",\"vcarUrl\":\"car.svga\"}"));
        signIn("9701");
        DressUpMainActivity dress = launch(DressUpMainActivity.class, intent(DressUpMainActivity.class));
        assertEquals("9701", waitForCall(path(UserApi.class, "queryMyDress")).param("customerId"));
        View grid = dress.findViewById(R.id.rv_my_dress);
        waitUntil("the cars show", () -> findText(grid, "马车") != null);
        View sportsCar = row(grid, "跑车");
        assertEquals("使用", ((TextView) sportsCar.findViewById(R.id.tv_opera)).getText().toString());

        tap(sportsCar.findViewById(R.id.tv_opera));
        assertEquals("11", waitForCall(path(UserApi.class, "wearVcar")).param("vcarId"));
        // Wearing car 11 flips the previously worn car back to the use label, polled until the
        // list updates.
        waitUntil("the worn car changes", () -> {
            View row = row(grid, "马车");
            return "使用".contentEquals(((TextView) row.findViewById(R.id.tv_opera)).getText());
        });
        // Rows are looked up again because the list may have rebound its views.
        View sportsCarNow = row(grid, "跑车");
        assertEquals("取消使用", ((TextView) sportsCarNow.findViewById(R.id.tv_opera)).getText().toString());

        tap(sportsCarNow.findViewById(R.id.tv_look));
        PreviewDressUpActivity preview = follow(dress, PreviewDressUpActivity.class);
        // The preview requests the car by the id of the tapped row.
        assertEquals("11", waitForCall(path(UserApi.class, "queryVcar")).param("vcarId"));
        waitUntil("the car shows", () -> findText(preview.getWindow().getDecorView(), "跑车") != null);
    }

    /** Job 100: my visitors as the mine tab opens the list; a visitor opens their page. */
    @Test
    public void job100_visitors() {
        server.answer(path(UserApi.class, "queryRecentVisitors"), ok("{\"list\":[{\"customerId\":77,\"nickName\":\"访客甲\"},"
                + "{\"customerId\":78,\"nickName\":\"访客乙\"}]}"));
        signIn("10001");
        UserAccessListActivity visitors = launch(UserAccessListActivity.class, intent(UserAccessListActivity.class));
        BackendServer.Call call = waitForCall(path(UserApi.class, "queryRecentVisitors"));
        assertEquals("10001", call.param("customerId"));
        // Visitors are paged from index 1 with 20 per page.
        assertEquals("1", call.param("pageIndex"));
        assertEquals("20", call.param("pageSize"));
        View list = visitors.findViewById(R.id.recycle_view);
        waitUntil("the visitors show", () -> findText(list, "访客乙") != null);
        tap(row(list, "访客乙"));
        Intent page = nextStarted(visitors, PersonalHomePageActivity.class);
        // The started page's extras must carry the tapped visitor's id, 78.
        assertTrue(String.valueOf(page.getExtras()), String.valueOf(page.getExtras()).contains("78"));
    }

    /** Job 100: the lucky wheel of the recharge page (old user): a draw spins to the prize and shows it; my records list the draws. */
    @Test
    public void job100_luckyDrawAndRecords() {
        server.answer(path(OrderApi.class, "getRechargeConfigs"), ok("[]"));
        // First-charge display status "0" makes the page take the old-user path with the lucky
        // wheel.
        server.answer(path(ActivityApi.class, "getFirstChargeDisplay"), ok("{\"status\":\"0\"}"));
        // A balance of 1 allows exactly one draw, leaving 0 after it.
        server.answer(path(ActivityApi.class, "getDrawPage"), ok("{\"balance\":1}"));
        server.answer(path(ActivityApi.class, "drawFirstCharge"), ok("{\"bonuz\":[{\"name\":\"玫瑰\",\"num\":3,\"location\":2}]}"));
        server.answer(path(ActivityApi.class, "getDrawBonusRecords"), ok("[{\"name\":\"玫瑰\",\"num\":3,\"createTime\":0}]"));
        signIn("10002");
        RechargeCashActivity page = launch(RechargeCashActivity.class, intent(RechargeCashActivity.class));
        settle(path(ActivityApi.class, "getFirstChargeDisplay"));
        tap(page.ivFirstRechargeBanner);
        LuckTurnDialogFragment wheel = waitForFragment(page, LuckTurnDialogFragment.class);
        assertEquals("10002", waitForCall(path(ActivityApi.class, "getDrawPage")).param("customerId"));
        waitUntil("the draws left show", () -> dialogTexts().contains("剩余抽奖次数：1"));

        tap(wheel.getView().findViewById(R.id.tv_submit));
        assertEquals("10002", waitForCall(path(ActivityApi.class, "drawFirstCharge")).param("customerId"));
        // The prize appears only after the spin, so the clock is advanced 500 ms per poll.
        waitUntil("the prize shows", () -> {
            advance(500);
            return dialogTexts().contains("玫瑰 x3");
        });
        clickInDialog("开心收下");
        waitUntil("the draws left are told", () -> findText(wheel.getView(), "剩余抽奖次数：0") != null);

        tap(wheel.getView().findViewById(R.id.tv_more));
        waitForFragment(page, LuckyRecordDialogFragment.class);
        // The draw records are paged from 0, unlike the visitors list, which starts at 1.
        assertEquals("0", waitForCall(path(ActivityApi.class, "getDrawBonusRecords")).param("page"));
        waitUntil("the record shows", () -> dialogTexts().contains("玫瑰 x3"));
    }
}
