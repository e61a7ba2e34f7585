/*
 * Exercises the mine tab as MainActivity hosts it. openMine answers the customer centre call from
 * the CENTER template, signs in, starts the app and taps the tab, then waits for the nickname. The
 * tests then tap entries and read every activity started since the last drain through started, and
 * compare that list with the expected screens and extras via assertOpened. The anchor, v and
 * identity states passed to openMine decide which menu entries show and what extras they carry.
 */
package com.cybetra.yami.ui.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.events.TaskEvent;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.user.activity.SystemServiceActivity;
import com.cybetra.yami.ui.user.view.UserCenterMenuView;
import com.cybetra.yami.ui.user.MineTestBase;
import com.quatatec.plus.statistic.api.ActivityApi;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import cn.udesk.UdeskChatActivity;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** Jobs 80-82 of JOBS.md: the mine tab (T4), its shortcuts and its menu, as MainActivity hosts it. */
public class MineTabJobsTest extends MineTestBase {
    /**
     * Filled by String.format. The %s puts the customer id in unquoted, so it reaches the JSON as
     * a number, and the three %d fields carry the states; for example, openMine("8001", 0, 0, 2)
     * gives anchorStatus 0, vStatus 0 and identityStatus 2.
     */
    static final String CENTER = "{\"customerId\":%s,\"nickName\":\"小鱼\",\"rechargeAmounts\":\"12.8\",\"customerLevel\":5,"
            + "\"attentionNum\":3,\"fansNum\":7,\"visitNum\":9,\"uvNum\":2,\"anchorStatus\":%d,\"vStatus\":%d,\"identityStatus\":%d}";

    /** Signs in, starts the app and taps the mine tab; the centre answers with the given states. */
    UserCenterFragment openMine(String customerId, int anchorStatus, int vStatus, int identityStatus) {
        // The answer is registered before signIn and startApp, so the centre's first load already
        // finds it.
        server.answer(path(UserApi.class, "queryCustomerCenter"),
                ok(String.format(CENTER, customerId, anchorStatus, vStatus, identityStatus)));
        signIn(customerId);
        MainActivity main = startApp();
        advance(1000);
        main.applyTransparentStatusBar().getBottomIndicator().getChildAt(MainActivity.TAB_MINE).performClick();
        UserCenterFragment mine = (UserCenterFragment) main.applyTransparentStatusBar().getFragment(MainActivity.TAB_MINE);
        // The nickname 小鱼 comes from CENTER, so a match means the centre answer has been bound,
        // not just that the view exists.
        waitUntil("the mine tab shows the centre", () -> mine.getView() != null && "小鱼".contentEquals(mine.mNickNameTv.getText()));
        return mine;
    }

    /**
     * Drains the activity's queue of started intents, so each call returns only what was started
     * since the one before. Tests call it once before tapping to discard what the app start
     * opened. Each entry is the component's simple class name, or the data string when the intent
     * has no component, then a space and the extras, for example FollowFansActivity followed by a
     * bundle text holding index=1.
     */
    static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // The regex drops everything up to the last dot, so a short name such as
            // .ui.user.activity.FollowFansActivity becomes FollowFansActivity.
            names.add((intent.getComponent() != null ? intent.getComponent().getShortClassName().replaceAll(".*\\.", "")
                    : intent.getDataString()) + " " + intent.getExtras());
        }
        return names;
    }

    /** Job 80: the centre, coins, level, counts, noble icon, sign-in entry and task dot of the signed-in user. */
    @Test
    public void job80_profileCentre() {
        server.answer(path(ActivityApi.class, "getSignSwitch"), ok("{\"signSwitch\":1,\"isSign\":0}"));
        server.answer(path(ActivityApi.class, "getTaskConfig"), ok("{\"status\":0}"));
        server.answer(path(ActivityApi.class, "getTaskRedPoint"), ok("{\"redPoint\":1}"));
        server.answer(path(LiveApiService.class, "getNobleWearInfo"), ok("{\"level\":3,\"icon\":\"n.png\"}"));
        UserCenterFragment mine = openMine("8001", 0, 0, 2);

        assertEquals("8001", server.last(path(UserApi.class, "queryCustomerCenter")).param("customerId"));
        assertEquals("8001", waitForCall(path(ActivityApi.class, "getSignSwitch")).param("customerId"));
        assertEquals("3", waitForCall(path(LiveApiService.class, "getNobleWearInfo")).param("type"));
        waitForCall(path(ActivityApi.class, "getTaskRedPoint"));
        // Each poll calls advance(600), which gives delayed work time to show the dot and the icon
        // between checks.
        waitUntil("the task dot and noble icon show", () -> {
            advance(600);
            return mine.mImgTaskMsgTag.getVisibility() == View.VISIBLE && mine.iconNobility.getVisibility() == View.VISIBLE;
        });
        List<String> texts = visibleTexts(mine.getView());
        // Checked against CENTER: rechargeAmounts 12.8 is expected as 12, customerLevel 5,
        // attentionNum 3, fansNum 7, visitNum 9, and uvNum 2 as +2. 签到 is expected because
        // signSwitch is 1 and isSign is 0.
        assertTrue(texts.toString(), texts.containsAll(List.of("小鱼", "12", "5", "3", "7", "9", "+2", "签到")));
        assertEquals(View.VISIBLE, mine.image_sign_no.getVisibility());
        // Task status 0 from getTaskConfig keeps the task entry hidden; taskEntryAndSignInStates
        // covers the opposite case with status 2.
        assertEquals(View.GONE, mine.mImageTask.getVisibility());
    }

    /**
     * Job 81: each shortcut of the tab opens its screen (or H5 page: sign-in, turntable, noble) with what it reads;
     * the task centre entry, shown only with a task status, is in taskEntryAndSignInStates.
     */
    @Test
    public void job81_shortcuts() {
        // anchorStatus 2 is the state in which the level entry is expected to pass is_anchor=true.
        UserCenterFragment mine = openMine("8101", 2, 0, 2);
        Activity main = mine.getActivity();
        started(main);
        View root = mine.getView();
        // Twelve ids, tapped in order, match twelve expected screens below; the last three have an
        // empty screen name and are matched by the web path in their data string.
        int[] ids = {R.id.editor_user_ly, R.id.fans_ly, R.id.attention_ly, R.id.vcar_ly, R.id.level_ly, R.id.tv_pay, R.id.ll_shop, R.id.ll_user_access_view, R.id.tv_set_head_ornament, R.id.rl_sign_in,
                R.id.iv_go_award, R.id.ll_noble};
        for (int id : ids) {
            assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
            tap(root.findViewById(id));
        }
        List<String> opened = started(main);
        String[][] expected = {{"PersonalHomePageActivity", "extra_user_id=8101"}, {"FollowFansActivity", "index=1"},
                {"FollowFansActivity", "index=0"}, {"DressUpMainActivity", ""}, {"UserInfoLevelActivity", "is_anchor=true"},
                {"RechargeCashActivity", "source_page=wallet_personal_page"},
                {"ExchangeYfActivity", "exchange_type=0"}, {"UserAccessListActivity", ""}, {"UserAvatarManagerActivity", ""},
                {"", "/app/sign/index"}, {"", "/app/turntable/index?sourcePageId=1"}, {"", "/app/noble/index"}};
        assertOpened(expected, opened);
    }

    /** Each expected {screen, what its intent holds} (screen "" for a web page) is among the opened ones, and no more. */
    static void assertOpened(String[][] expected, List<String> opened) {
        // The count check rules out extra screens, because the loop below only checks that each
        // expected one is present.
        assertEquals(opened.toString(), expected.length, opened.size());
        for (String[] screen : expected) {
            // An empty screen name matches any entry, which leaves only the contains check on the
            // intent text; this is how web pages are matched.
            assertTrue(screen[0] + " " + screen[1] + " in " + opened,
                    opened.stream().anyMatch(o -> (screen[0].isEmpty() || o.startsWith(screen[0] + " ")) && o.contains(screen[1])));
        }
    }

    /**
     * Job 82: the menu shows the entries of the user's states; each entry opens its screen (customer service hands
     * the user to udesk's chat), apply-anchor asks for real name.
     */
    @Test
    public void job82_menu() {
        // vStatus 2 and identityStatus 0 with anchorStatus 0: the wallet gets vState=2, the skills
        // entry gets identity_status=0, and the start-live and apply-player entries stay hidden.
        UserCenterFragment mine = openMine("8201", 0, 2, 0);
        UserCenterMenuView menu = mine.viewMenu;
        Activity main = mine.getActivity();
        // Discards what the app start opened, so the list taken after the taps holds only the
        // menu's screens.
        started(main);
        assertEquals(View.GONE, menu.findViewById(R.id.ll_start_live).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_my_skill).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.ll_apply_player).getVisibility());

        int[] ids = {R.id.ll_my_wallet, R.id.order_center_ly, R.id.ll_my_skill, R.id.ll_my_room, R.id.ll_fans_medal,
                R.id.ll_feed_back, R.id.ll_setting};
        for (int id : ids) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
            tap(menu.findViewById(id));
        }
        List<String> opened = started(main);
        String[][] expected = {{"MyWalletActivity", "vState=2"}, {"MyOrderNewActivity", ""},
                {"SkillCenterAndOrderSetActivity", "identity_status=0"}, {"ChatRoomActivity", ""}, {"", "/app/medal/fans"},
                {"SystemServiceActivity", ""}, {"SystemSettingActivity", ""}};
        assertOpened(expected, opened);

        tap(menu.findViewById(R.id.ll_feed_back));
        // Customer service first opens SystemServiceActivity, which then starts udesk's chat; the
        // chat is expected to show the customer id 8201.
        UdeskChatActivity chat = follow(follow(main, SystemServiceActivity.class), UdeskChatActivity.class);
        String service = visibleTexts(chat.getWindow().getDecorView()).toString();
        assertTrue(service, service.contains("服务用户：8201"));

        tap(menu.findViewById(R.id.ll_apply_live_anchor));
        // The real-name dialog is recognised by its 取消 button before 确定 is tapped.
        waitUntil("the real-name dialog shows", () -> dialogTexts().contains("取消"));
        clickInDialog("确定");
        // started drains the queue on every poll, so the page has to show up in one of the batches
        // taken while waiting.
        waitUntil("the real-name page opens", () -> started(main).toString().contains("UserAuthenticationCardActivity2"));
    }

    /**
     * A task status other than 0 shows the task entry, asks the medals and is passed to the task centre;
     * a closed sign-in hides its entry. Coming back to the tab, or a task event, reloads the centre.
     */
    @Test
    public void taskEntryAndSignInStates() {
        // signSwitch 0 closes sign-in, and taskConfig status 2 opens the task entry.
        server.answer(path(ActivityApi.class, "getSignSwitch"), ok("{\"signSwitch\":0,\"isSign\":1}"));
        server.answer(path(ActivityApi.class, "getTaskConfig"), ok("{\"status\":2}"));
        UserCenterFragment mine = openMine("8011", 0, 0, 2);
        BackendServer.Call medals = waitForCall(path(LiveApiService.class, "getMedalInfos"));
        assertEquals("8011", medals.param("customerId"));
        assertEquals("3", medals.param("type"));
        settle(path(ActivityApi.class, "getSignSwitch"));
        assertEquals(View.VISIBLE, mine.mImageTask.getVisibility());
        assertNotEquals(View.VISIBLE, mine.mImageSingIn.getVisibility());
        assertEquals(View.GONE, mine.image_sign_no.getVisibility());
        // With task status 2 the task red point is not asked, while in job80, with status 0, the
        // test waits for that call.
        assertNull(server.last(path(ActivityApi.class, "getTaskRedPoint")));
        MainActivity main = (MainActivity) mine.getActivity();
        started(main);
        tap(mine.mImageTask);
        // The task status from getTaskConfig reaches the task centre as task_status=2.
        assertTrue(started(main).toString().contains("task_status=2"));

        // Call counts are taken before each trigger, so the wait below sees a new centre request
        // and not the earlier loads.
        int loads = server.calls(path(UserApi.class, "queryCustomerCenter")).size();
        // Child 0 is another tab; leaving it and coming back to TAB_MINE is the first trigger that
        // should reload the centre.
        tap(main.applyTransparentStatusBar().getBottomIndicator().getChildAt(0));
        tap(main.applyTransparentStatusBar().getBottomIndicator().getChildAt(MainActivity.TAB_MINE));
        waitUntil("the centre is asked again", () -> server.calls(path(UserApi.class, "queryCustomerCenter")).size() > loads);

        int reloads = server.calls(path(UserApi.class, "queryCustomerCenter")).size();
        // A TaskEvent posted on the default EventBus is the second trigger for a centre reload.
        EventBus.getDefault().post(new TaskEvent());
        waitUntil("a task event reloads the centre", () -> server.calls(path(UserApi.class, "queryCustomerCenter")).size() > reloads);
    }
}
