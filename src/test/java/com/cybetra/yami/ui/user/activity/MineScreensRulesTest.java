/*
 * Robolectric tests drive several mine screens against a scripted backend. Each test sets canned
 * answers for API paths with ok or error, signs in a customer id, and launches a screen from an
 * Intent built by intent. It then waits for the expected request and checks its parameters, the
 * views shown or the latest toast. Asynchronous work is awaited with waitUntil and waitForCall.
 * advance moves the clock only where a test must show that a request was never sent. An answer
 * applies to requests made after it is set, so myRankPanel swaps its answer mid-test and the next
 * load gets the new one.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.user.MineTestBase;
import com.cybetra.yami.ui.user.fragment.dialog.LuckTurnDialogFragment;
import com.quatatec.plus.statistic.api.ActivityApi;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.OrderApi;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules and error paths of the task centre, exchange, rankings, level, dress-up, visitors and lucky wheel. */
public class MineScreensRulesTest extends MineTestBase {

    /**
     * Builds an explicit Intent for a screen against the Robolectric application context. Callers
     * chain putExtra on the result to pass the screen's start arguments.
     */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Task status 1 has no tabs and asks the first type's tasks; a refused claim tells the server's reason. */
    @Test
    public void taskCentreSingleListAndRefusedClaim() {
        // The single task has status 1 and id t9, and the claim check below expects t9 back as the
        // taskId parameter.
        server.answer(path(ActivityApi.class, "getTaskList"), ok("[{\"taskId\":\"t9\",\"taskName\":\"签到一次\",\"status\":1}]"));
        // error(500, message) makes every claim fail with this text, so the test can check that
        // the toast repeats it word for word.
        server.answer(path(ActivityApi.class, "getTaskBonus"), error(500, "奖励已领完"));
        signIn("8511");
        // The task_status extra of 1 is what puts the centre into its single-list state.
        UserTaskCenterActivity tasks = launch(UserTaskCenterActivity.class, intent(UserTaskCenterActivity.class).putExtra("task_status", 1));
        // anyMatch accepts any recorded getTaskList call carrying type 1, so other loads made
        // before or after do not break the wait.
        waitUntil("the first type's tasks are asked", () -> server.calls(path(ActivityApi.class, "getTaskList")).stream()
                .anyMatch(c -> "1".equals(c.param("type"))));
        // Checked only after the request has been seen, so the screen has already applied its
        // single-list layout.
        assertEquals(View.GONE, tasks.mLlTabs.getVisibility());
        waitUntil("the task shows", () -> findText(tasks.mRecyclerView, "领取") != null);
        // The claim button is found by its text inside the list; tapping it sends getTaskBonus for
        // that row's task.
        tap(findText(tasks.mRecyclerView, "领取"));
        assertEquals("t9", waitForCall(path(ActivityApi.class, "getTaskBonus")).param("taskId"));
        // The refusal comes back asynchronously, so the toast is polled rather than read at once.
        waitUntil("the refusal is told", () -> "奖励已领完".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An anchor's exchange goes straight to the notes exchange (type 5); confirming with no amount asks for one. */
    @Test
    public void anchorExchangeNeedsAnAmount() {
        // An anchorStatus of 2 in the home answer is the case that sends the exchange straight on
        // to the notes exchange.
        server.answer(path(UserApi.class, "queryCustomerHome"), ok("{\"anchorStatus\":2}"));
        signIn("9411");
        // fbNum 0.0 opens the exchange with a zero balance.
        ExchangeActivity exchange = launch(ExchangeActivity.class, intent(ExchangeActivity.class).putExtra("fbNum", 0.0));
        // The redirect depends on this answer, so the request is awaited before started activities
        // are inspected.
        waitForCall(path(UserApi.class, "queryCustomerHome"));
        // A one-element array lets the lambda store the matching Intent, because lambdas may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitUntil("the notes exchange opens", () -> { // skipping what else was started (the permission request)
            // Each poll pops the next started Intent from the shadow's queue. Other intents are
            // dropped, and once the match is stored the slot stays set.
            Intent started = shadowOf(exchange).getNextStartedActivity();
            if (started != null && ExchangeYfActivity.class.getName().equals(started.getComponent().getClassName())) {
                next[0] = started;
            }
            return next[0] != null;
        });
        assertEquals(ExchangeYfActivity.class.getName(), next[0].getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check instead of matching by chance.
        assertEquals(5, next[0].getIntExtra("exchange_type", 0));
        ExchangeYfActivity notes = launch(ExchangeYfActivity.class, next[0]);
        // Confirming with the amount field empty is refused on the page itself with a toast, so
        // the toast is read at once with no request awaited.
        tap(notes.findViewById(R.id.tv_confirm));
        assertEquals("请选择兑换数量", ShadowToast.getTextOfLatestToast());
        ((TextView) notes.findViewById(R.id.et_money)).setText("30");
        // After 30 is typed, confirming sends convertAccount carrying that amount and the type 5
        // that came with the intent.
        tap(notes.findViewById(R.id.tv_confirm));
        assertEquals("30", waitForCall(path(OrderApi.class, "convertAccount")).param("amount"));
        // server.last gives the latest recorded call for the path, which is the same call
        // waitForCall just returned.
        assertEquals("5", server.last(path(OrderApi.class, "convertAccount")).param("type"));
    }

    /** First place shows the crown and no gap; unranked (-1) hides the panel on the next load. */
    @Test
    public void myRankPanel() {
        // A myRank of 0 is shown as first place in this test, with a one-entry ranking list behind
        // it.
        server.answer(path(LiveApiService.class, "getDevoteRank"), ok("{\"myRank\":0,\"rankingList\":[{\"nickName\":\"我\"}]}"));
        signIn("9611");
        UserRankingListActivity ranks = launch(UserRankingListActivity.class, intent(UserRankingListActivity.class));
        View root = ranks.getWindow().getDecorView();
        waitUntil("my rank shows", () -> findText(root, "当前排名第一") != null);
        // The crown image is shown for first place, and the gap to the previous rank is removed
        // from the layout.
        assertEquals(View.VISIBLE, root.findViewById(R.id.img_rank_kemp).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.txt_rank_previous_number).getVisibility());

        // The new answer is only served to the next request, which the tab tap below triggers.
        server.answer(path(LiveApiService.class, "getDevoteRank"), ok("{\"myRank\":-1,\"rankingList\":[]}"));
        // Tapping the left tab reloads the ranking, and this time the reply is unranked with an
        // empty list.
        tap(ranks.mTabLeft);
        waitUntil("the panel hides", () -> {
            View panel = ranks.getWindow().getDecorView().findViewById(R.id.content_my_rank);
            // Both must hold at once: the my-rank panel is gone and the empty ranking shows its
            // placeholder text.
            return panel.getVisibility() == View.GONE && findText(ranks.getWindow().getDecorView(), "虚位以待") != null;
        });
    }

    /** At the top level (current and next thresholds equal) the next level and its target are hidden. */
    @Test
    public void topLevelHidesNextLevel() {
        // All three experience values are 9000, so the current and next thresholds are equal; the
        // level is 50.
        server.answer(path(UserApi.class, "queryCustomerLevel"), ok("{\"nickName\":\"满级\",\"customerLevel\":50,"
                + "\"customerExperience\":9000,\"nextLevelExperience\":9000,\"currentLevelExperience\":9000}"));
        signIn("9612");
        UserInfoLevelActivity level = launch(UserInfoLevelActivity.class, intent(UserInfoLevelActivity.class));
        View root = level.getWindow().getDecorView();
        waitUntil("the level shows", () -> findText(root, "满级") != null);
        // 51 would be the next level after 50, so its absence shows that the next level is not
        // displayed.
        assertNull(findText(root, "51"));
        // INVISIBLE rather than GONE, so the target's space in the layout is kept.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.tv_exp_3).getVisibility());
    }

    /** The worn car is taken off through unwear; the head frames tab switches the item kind. */
    @Test
    public void dressUpTakeOffAndTabs() {
        // The car is worn and the head frame has useFlag 0. The car tab therefore offers 取消使用, and
        // the frame only appears after switching tabs.
        server.answer(path(UserApi.class, "queryMyDress"), ok("{\"carList\":[{\"vcarId\":21,\"name\":\"马车\",\"wearing\":true}],"
                + "\"headList\":[{\"customerHeadFrameId\":5,\"name\":\"金框\",\"useFlag\":0}]}"));
        // unwearVcar answers true, the success reply.
        server.answer(path(UserApi.class, "unwearVcar"), ok("true"));
        signIn("9711");
        DressUpMainActivity dress = launch(DressUpMainActivity.class, intent(DressUpMainActivity.class));
        View grid = dress.findViewById(R.id.rv_my_dress);
        waitUntil("the car shows", () -> findText(grid, "取消使用") != null);
        tap(findText(grid, "取消使用"));
        // The worn car's vcarId 21 is sent as the id to take off.
        assertEquals("21", waitForCall(path(UserApi.class, "unwearVcar")).param("vcarId"));
        // After the car is taken off, the row's button text turns back to the wear label.
        waitUntil("the car is taken off", () -> findText(grid, "使用") != null);
        // No wearVcar call was recorded, so taking off went only through the unwear path.
        assertNull(server.last(path(UserApi.class, "wearVcar")));

        tap(dress.findViewById(R.id.dress_tab_head));
        // Both checks are needed: the frames appearing and the car vanishing show the grid's
        // content was replaced, not added to.
        waitUntil("the head frames show", () -> findText(grid, "金框") != null && findText(grid, "马车") == null);
    }

    /** A failed visitor list tells the server's message. */
    @Test
    public void visitorsLoadFailure() {
        // The visitor query fails with this message, which the toast must repeat.
        server.answer(path(UserApi.class, "queryRecentVisitors"), error(500, "访客加载失败"));
        signIn("10011");
        launch(UserAccessListActivity.class, intent(UserAccessListActivity.class));
        // The request is awaited first, so the toast check runs after the failed load.
        waitForCall(path(UserApi.class, "queryRecentVisitors"));
        waitUntil("the failure is told", () -> "访客加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The success page offers the draws a recharge earned; with none left the wheel does not draw. */
    @Test
    public void luckyWheelWithoutDraws() {
        // A balance of 0 means no draws are left when the wheel asks.
        server.answer(path(ActivityApi.class, "getDrawPage"), ok("{\"balance\":0}"));
        signIn("10012");
        // The money and LUCK_COUNT extras supply the amount and the draw count that the success
        // page shows.
        RechargeSuccessActivity success = launch(RechargeSuccessActivity.class, intent(RechargeSuccessActivity.class)
                .putExtra("money", "600").putExtra("LUCK_COUNT", 1));
        // containsAll ignores order and any other texts on the page.
        assertTrue(visibleTexts(success.getWindow().getDecorView()).containsAll(List.of("600", "获得1次抽奖机会")));
        tap(success.findViewById(R.id.tv_submit));
        // The wheel opens as a dialog, loads getDrawPage and shows the balance from that answer.
        waitUntil("the wheel asks the draws left", () -> dialogTexts().contains("剩余抽奖次数：0"));
        // The wheel is found among the activity's fragments by type; get() throws if it is absent,
        // which fails the test.
        LuckTurnDialogFragment wheel = (LuckTurnDialogFragment) success.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LuckTurnDialogFragment).findFirst().get();
        tap(wheel.getView().findViewById(R.id.tv_submit));
        // With no draws left the wheel refuses on the spot with a toast.
        assertEquals("抽奖次数不足", ShadowToast.getTextOfLatestToast());
        // The clock moves 500 ms so that any delayed draw request would already be recorded before
        // the check that none was sent.
        advance(500);
        assertNull(server.last(path(ActivityApi.class, "drawFirstCharge")));
    }
}
