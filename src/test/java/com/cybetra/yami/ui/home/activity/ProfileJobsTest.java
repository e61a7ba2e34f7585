/*
 * Runs user 77's personal page against a scripted backend, one test for each job. open queues an
 * empty posts answer, signs in unless the viewer is null, launches the activity with the extras
 * the lists pass, and waits until the nickname shows. Each test therefore queues its PROFILE
 * answer and any other answers before calling open. The endpoint constants and profile are also
 * used by ProfileRulesTest. The tests check request parameters through server.last and
 * waitForCall, and the screen through its texts and public fields.
 */
package com.cybetra.yami.ui.home.activity;

import android.content.Intent;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.HomeTestBase;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.OrderApi;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** Jobs 41-47 of JOBS.md: a user's personal page (PersonalHomePageActivity) as the lists open it. */
public class ProfileJobsTest extends HomeTestBase {
    /**
     * Package-visible so that ProfileRulesTest scripts and checks the same endpoints.
     */
    static final String PROFILE = path(UserApi.class, "queryCustomerHome");
    static final String ONLINE = path(UserApi.class, "getOnlineStatus");
    static final String FOOTMARK = path(UserApi.class, "saveFootmark");
    static final String ROOM_STATE = path(LiveApiService.class, "followLiveUser");
    static final String FOLLOW = path(UserApi.class, "addOrCancelFans");
    static final String PASSWORD = path(LiveApiService.class, "checkChatAuth");

    /** The profile of user 77: an anchor (vStatus 2) with one skill and a voice card; extra adds fields. */
    static String profile(String extra) {
        // extra is inserted before the closing brace, so it must begin with a comma, as job 45's
        // share fields do. ProfileRulesTest builds its variants by replacing exact substrings such
        // as "\"vStatus\":2", so reformatting this text would break those tests.
        return ok("{\"viewCustomerId\":77,\"viewUid\":\"u77\",\"customerAppId\":\"1077\",\"nickName\":\"小红\",\"sex\":0,"
                + "\"vStatus\":2,\"identityStatus\":2,\"attentionStatus\":0,\"anchorStatus\":0,\"enterRoomAuthOn\":0,"
                + "\"soundGuideCard\":\"card.png\",\"skillList\":[{\"customerSkillId\":\"s1\",\"skillId\":\"k1\",\"skillName\":\"唱歌\"}]" + extra + "}");
    }

    /** Opens user 77's page the way the lists do (PersonalHomePageActivity.start), signed in as viewer. */
    PersonalHomePageActivity open(String viewer) {
        // The posts list is answered empty so that the page's posts request gets a reply.
        server.answer(path(LiveApiService.class, "getDynamicsHomePage"), ok("{\"list\":[]}"));
        // A null viewer opens the page as a guest.
        if (viewer != null) {
            signIn(viewer);
        }
        // Tab index 1 selects the second tab, which job 41 asserts. The from-path "1" is expected
        // back as the visit's footmarkPath.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class)
                .putExtra("extra_user_id", "77").putExtra(PersonalHomePageActivity.PARAM_TAB_INDEX, 1)
                .putExtra("fromName", 1).putExtra(PersonalHomePageActivity.PARAM_FROM_PATH, "1");
        PersonalHomePageActivity page = launch(PersonalHomePageActivity.class, intent);
        // Waiting for the nickname means the profile answer has been applied before any test taps
        // or reads fields.
        waitUntil("the profile shows", () -> findText(page.getWindow().getDecorView(), "小红") != null);
        return page;
    }

    static View root(PersonalHomePageActivity page) {
        return page.getWindow().getDecorView();
    }

    /** Job 41: header, title, online state and tabs (技能/动态/礼物); the visit is reported. */
    @Test
    public void job41_viewProfile() {
        server.answer(PROFILE, profile(""));
        server.answer(ONLINE, ok("{\"onlineStatus\":{\"77\":1}}"));
        PersonalHomePageActivity page = open("4101");
        BackendServer.Call call = server.last(PROFILE);
        assertEquals("77", call.param("viewCustomerId"));
        assertEquals("4101", call.param("loginCustomerId"));
        // The visit report has its own endpoint, so the test waits for it separately after the
        // page shows.
        BackendServer.Call visit = waitForCall(FOOTMARK);
        assertEquals("u4101", visit.param("myUid"));
        assertEquals("77", visit.param("customerId"));
        assertEquals("1", visit.param("footmarkPath"));
        // The online answer maps user 77 to 1, and the page shows that as "在线".
        waitUntil("the online state shows", () -> findText(root(page), "在线") != null);
        assertTrue(visibleTexts(root(page)).containsAll(java.util.Arrays.asList("小红的主页", "ID:1077", "技能", "动态", "礼物")));
        assertEquals(1, page.mViewPagerTab.getCurrentItem());
    }

    /** Job 42: "关注" follows (type 1) and the button turns to "已关注"; tapped again it unfollows (type 2). */
    @Test
    public void job42_followAndUnfollow() {
        server.answer(PROFILE, profile(""));
        server.answer(FOLLOW, ok("{\"needPush\":0}"));
        PersonalHomePageActivity page = open("4201");
        // The profile's attentionStatus 0 makes the button start as "关注".
        tap(findText(root(page), "关注"));
        BackendServer.Call follow = waitForCall(FOLLOW);
        assertEquals("4201", follow.param("fansId"));
        assertEquals("77", follow.param("attendedId"));
        assertEquals("1", follow.param("type"));
        waitUntil("the button shows following", () -> findText(root(page), "已关注") != null);
        tap(findText(root(page), "已关注"));
        // The test waits on a call count of 2 rather than on server.last, because last would still
        // return the follow call until the unfollow arrives.
        waitUntil("the unfollow is sent", () -> server.calls(FOLLOW).size() == 2);
        assertEquals("2", server.last(FOLLOW).param("type"));
        waitUntil("the button shows not following", () -> findText(root(page), "关注") != null);
    }

    /** Job 43: "私聊" opens the conversation with the user; a guest is sent to login. */
    @Test
    public void job43_privateChat() {
        server.answer(PROFILE, profile(""));
        PersonalHomePageActivity page = open("4301");
        tap(page.findViewById(R.id.chat_tv));
        Intent chat = opened(page, "ConversationActivity");
        assertEquals("77", chat.getStringExtra(com.cybetra.yami.ui.msg.activity.ConversationActivity.EXTRA_TARGET_ID));
    }

    /** Job 44: "下单" opens the order sheet with the user's first skill and its price; ordering sends the order. */
    @Test
    public void job44_orderSkill() {
        server.answer(PROFILE, profile(""));
        // The price "30" and the unit "半小时" are expected to combine into the sheet text "30币/半小时".
        server.answer(path(OrderApi.class, "getDvProduct"), ok("{\"customerSkillId\":\"s1\",\"skillName\":\"唱歌\",\"skillPrice\":\"30\",\"serviceUnit\":\"半小时\"}"));
        PersonalHomePageActivity page = open("4401");
        tap(page.findViewById(R.id.txt_user_subscribe));
        waitUntil("the sheet shows the price", () -> dialogTexts().contains("30币/半小时"));
        assertEquals("77", server.last(path(OrderApi.class, "getDvProduct")).param("customerId"));
        clickInDialog("立即下单");
        BackendServer.Call order = waitForCall(path(OrderApi.class, "saveOrder"));
        assertEquals("77", order.param("dvCustomerId"));
        assertEquals("s1", order.param("customerSkillId"));
        assertEquals("4401", order.param("customerId"));
    }

    /** Job 44: a second tap on "立即下单" before the order's answer places no second order. */
    @Test
    public void job44_doubleTapPlacesOneOrder() {
        server.answer(PROFILE, profile(""));
        server.answer(path(OrderApi.class, "getDvProduct"), ok("{\"customerSkillId\":\"s1\",\"skillName\":\"唱歌\",\"skillPrice\":\"30\",\"serviceUnit\":\"半小时\"}"));
        PersonalHomePageActivity page = open("4402");
        tap(page.findViewById(R.id.txt_user_subscribe));
        waitUntil("the sheet shows the price", () -> dialogTexts().contains("30币/半小时"));
        // The button is taken from the latest dialog and clicked twice with no clock advance, so
        // the second click comes before any saveOrder answer.
        View submit = findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即下单");
        submit.performClick();
        submit.performClick();
        settle(path(OrderApi.class, "saveOrder"));
        assertEquals(1, server.calls(path(OrderApi.class, "saveOrder")).size());
    }

    /** Job 45: report opens the report screen for the user; share opens the share sheet. */
    @Test
    public void job45_reportAndShare() {
        // The share fields are added through extra, with a leading comma, for the share sheet.
        server.answer(PROFILE, profile(",\"shareTitle\":\"小红的主页\",\"shareLinkUrl\":\"https://share.example/77\""));
        PersonalHomePageActivity page = open("4501");
        tap(page.findViewById(R.id.title_jubao_iv));
        // The clock moves 1000 ms before the test looks in the dialog for "举报".
        advance(1000);
        clickInDialog("举报");
        Intent report = opened(page, "ReportActivity");
        assertEquals("77", report.getStringExtra(com.cybetra.yami.ui.live.view.activity.ReportActivity.EXTRA_CUSTOMER_ID));
        tap(page.findViewById(R.id.title_share_iv));
        assertTrue(dialogTexts().contains("分享至"));
    }

    /** Job 46: "派对中" checks the room's password on the server: open rooms are entered, locked ones ask for it. */
    @Test
    public void job46_enterUsersRoom() {
        server.answer(PROFILE, profile(""));
        // A room state of 2 with a room id is what makes the room entry visible, as the next wait
        // checks.
        server.answer(ROOM_STATE, ok("{\"state\":2,\"roomId\":\"c77\",\"chatRoomId\":\"c77\"}"));
        // With checkStatus "0" the page asks for the password. ProfileRulesTest answers "1" after
        // the password is typed to reach the room.
        server.answer(PASSWORD, ok("{\"checkStatus\":\"0\"}"));
        PersonalHomePageActivity page = open("4601");
        waitForCall(ROOM_STATE);
        waitUntil("the room entry shows", () -> page.mCLChatRoom.getVisibility() == View.VISIBLE);
        tap(page.mCLChatRoom);
        BackendServer.Call check = waitForCall(PASSWORD);
        assertEquals("c77", check.param("roomId"));
        assertEquals("4601", check.param("loginCustomerId"));
        // The first check is sent with an empty password, before the user has typed anything.
        assertEquals("", check.param("password"));
        waitUntil("the password is asked", () -> dialogTexts().contains("输入派对密码"));
    }

    /** Job 47: the voice card on the skill tab opens full screen. */
    @Test
    public void job47_voiceCardPreview() {
        server.answer(PROFILE, profile(""));
        PersonalHomePageActivity page = open("4701");
        // The page opens on tab 1, so the test switches to tab 0, the skill tab that holds the
        // voice card.
        page.mSlidingTabLayoutTab.setCurrentTab(0);
        // The lambda taps on every poll once the card is shown, until a PreviewImageActivity start
        // is recorded, so the card may be tapped more than once.
        waitUntil("the voice card opens full screen", () -> {
            View card = page.findViewById(R.id.sound_identification_iv);
            if (card == null || !card.isShown()) {
                return false;
            }
            tap(card);
            return started(page).contains("PreviewImageActivity");
        });
    }
}
