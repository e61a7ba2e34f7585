/*
 * Checks the message area's edge rules against a started app. IM messages are pushed in with
 * RongIMClient.deliver, and backend replies are set with server.answer before the screen that asks
 * for them starts. Each check then waits on the UI, a toast, a notification or a recorded server
 * call. Every test signs in through MsgTestBase, which resets IM and call state before each test.
 * Each tap is preceded by nextTap so the shared click guards let it through.
 */
package com.cybetra.yami.ui.msg;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.AppContextHolder;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.msg.activity.ConversationActivity;
import com.cybetra.yami.ui.msg.activity.ConversationSettingActivity;
import com.cybetra.yami.ui.msg.activity.SysMessageActivity;
import com.cybetra.yami.ui.msg.fragment.ConversationListFragment;
import com.cybetra.yami.ui.msg.fragment.MessageMainFragment;
import com.cybetra.yami.ui.msg.fragment.MessageOrderLobby;
import com.garrolia.pick.im.MessageFactory;
import com.garrolia.pick.im.model.UserEntity;
import com.quatatec.plus.statistic.api.OrderApi;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules and error paths the message jobs (20, 69-75, 115) rest on. */
public class MsgRulesTest extends MsgTestBase {
    /**
     * Sender id of the system account. Command messages are delivered from it, with the command in
     * the sender entity's remark field rather than in the text body.
     */
    static final String SYSTEM_ID = "1810201521499459795";

    /** A conversation's badge and the message tab's badge stop at 99+; a conversation's badge counts its own messages. */
    @Test
    public void unreadCounts() {
        // vStatus 0 signs in as a customer, not a voice actor. Page 0 of the message tab is the
        // conversation list.
        MainActivity main = startSignedIn("8101", 0);
        ConversationListFragment list = page(openMessageTab(main), 0);
        // A hundred messages from one sender put its unread count past 99, so its badge must read
        // 99+ rather than 100. The other sender's single message must still read 1, which shows
        // the count is per conversation rather than the total of 101.
        for (int i = 0; i < 100; i++) {
            RongIMClient.deliver("8142", text("8142", "话多的人", "第" + i + "条"));
        }
        RongIMClient.deliver("8143", text("8143", "话少的人", "一条"));
        // Rows appear only after the receive path has run, so both are awaited before their badges
        // are read.
        waitUntil("both rows show", () -> row(list.getView(), "话少的人") != null && row(list.getView(), "话多的人") != null);
        assertTrue(visibleTexts(row(list.getView(), "话多的人")).contains("99+"));
        assertTrue(visibleTexts(row(list.getView(), "话少的人")).contains("1"));
        // The tab badge lives in MainActivity, not in the list fragment. With 101 unread it must
        // show the same 99+ cap.
        View badge = main.findViewById(R.id.rtv_msg_tip);
        waitUntil("the tab badge is capped", () -> visibleTexts(badge).contains("99+"));
    }

    /** A message that is not the app's JSON neither breaks the receive path nor the list: it shows as an unknown user. */
    @Test
    public void malformedIncomingMessage() {
        MainActivity main = startSignedIn("8201", 0);
        ConversationListFragment list = page(openMessageTab(main), 0);
        // Raw text that is not JSON, so no sender entity can be parsed from it.
        RongIMClient.deliver("8242", TextMessage.obtain("{not json"));
        // With no parsable sender, the row falls back to the unknown-user name instead of failing.
        waitUntil("the row shows", () -> row(list.getView(), "未知用户") != null);
        // The notification is looked up by tag 8242 (the sender id) and id 0. Its title is the
        // generic new-message text because no sender name exists.
        assertEquals("新消息", shadowOf(shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("8242", 0)).getContentTitle());
    }

    /** Commands from the system account: a global ban stops sending until the unban; lobby notices are dropped silently. */
    @Test
    public void systemCommandsAndHallNotices() {
        startSignedIn("8301", 0);
        RongIMClient.deliver(SYSTEM_ID, MessageFactory.createTextMessage("me",
                new UserEntity(SYSTEM_ID, "官方", "prohibition_globe_ban", "", "", 0, 0), "你已被禁言"));
        // The ban is kept as the LIVE_IS_GLOBE_BAN flag in AppContextHolder, which the chat's send
        // path checks.
        assertTrue(AppContextHolder.getInstance().getBoolean("LIVE_IS_GLOBE_BAN"));
        ConversationActivity chat = launch(ConversationActivity.class, ConversationActivity.createIntent(
                RuntimeEnvironment.getApplication(), "对方", "8342", ""));
        chat.getInputComponent().getEditText().setText("发不出去");
        findText(chat.getInputComponent(), "发送").performClick();
        // While the flag is set, send only shows the ban toast; the empty history proves nothing
        // reached IM.
        assertEquals("你已被全平台禁言~", ShadowToast.getTextOfLatestToast());
        assertTrue(imHistory("8342").isEmpty());

        RongIMClient.deliver(SYSTEM_ID, MessageFactory.createTextMessage("me",
                new UserEntity(SYSTEM_ID, "官方", "prohibition_globe_unban", "", "", 0, 0), "已解除"));
        // The unban command clears the same flag.
        assertFalse(AppContextHolder.getInstance().getBoolean("LIVE_IS_GLOBE_BAN"));
        // The edit text still holds the earlier text, so a second tap on send now sends it. A
        // history of exactly one message shows the refused try was not kept and sent later.
        findText(chat.getInputComponent(), "发送").performClick();
        assertEquals(1, imHistory("8342").size());

        // A lobby order notice (remark SNATH_HALL) goes to the order logic and is not stored as a
        // chat, so the history with 9000 stays empty.
        RongIMClient.deliver("9000", MessageFactory.createTextMessage("me",
                new UserEntity("9000", "单子大厅", "SNATH_HALL", "", "", 0, 0), "{\"orderId\":\"x\",\"type\":3}"));
        assertTrue(imHistory("9000").isEmpty());
    }

    /** A game invitation in a chat opens the game it names when tapped. */
    @Test
    public void gameInvitationOpensItsGame() {
        startSignedIn("8701", 0);
        // contentType 3 in the business JSON makes the text a game invitation for room r87.
        RongIMClient.deliver("8742", MessageFactory.createTextMessageWithBusiness("me", "来玩狼人杀",
                "{\"contentType\":3,\"roomId\":\"r87\"}"));
        ConversationActivity chat = launch(ConversationActivity.class, ConversationActivity.createIntent(
                RuntimeEnvironment.getApplication(), "邀请人", "8742", ""));
        waitUntil("the invitation shows", () -> row(chat.getWindow().getDecorView(), "来玩狼人杀") != null);
        row(chat.getWindow().getDecorView(), "来玩狼人杀").performClick();
        // Only the suffix of the started class name is checked.
        assertTrue(nextStarted(chat).getComponent().getClassName().endsWith(".WolfActivity"));
    }

    /** The settings of a blocked user offer to unblock; reporting sends the chosen reason and goes back. */
    @Test
    public void blockedUserUnblockAndReport() {
        // The blacklist check answers the string "1", so the settings screen treats the user as
        // already blocked and shows the unblock key.
        server.answer(path(UserApi.class, "checkBlacklisted"), ok("\"1\""));
        signIn("8401");
        ConversationSettingActivity settings = launch(ConversationSettingActivity.class, new Intent()
                .putExtra("targetId", "8442").putExtra("name", "被拉黑的人"));
        waitUntil("the unblock key shows", () -> findText(settings.getWindow().getDecorView(), "移出黑名单") != null);
        nextTap();
        findText(settings.getWindow().getDecorView(), "移出黑名单").performClick();
        // The unblock request names the other user as blackCustomerId. Once it succeeds, the key
        // flips back to block.
        assertEquals("8442", waitForCall(path(UserApi.class, "removeFromBlacklist")).param("blackCustomerId"));
        waitUntil("the block key shows", () -> findText(settings.getWindow().getDecorView(), "加入黑名单") != null);

        nextTap();
        // Report opens the list of reasons on the same screen; the reason views exist only while
        // it is open.
        settings.findViewById(R.id.tv_setting_report).performClick();
        waitUntil("the reasons show", () -> settings.findViewById(R.id.tv_report_porn) != null);
        nextTap();
        settings.findViewById(R.id.tv_report_porn).performClick();
        BackendServer.Call report = waitForCall(path(UserApi.class, "insertReport"));
        assertEquals("8442", report.param("delateCustId"));
        // This reason is sent as delateId 2, along with the reported user (delateCustId) and the
        // signed-in user (customerId).
        assertEquals("2", report.param("delateId"));
        assertEquals("8401", report.param("customerId"));
        // The reasons view disappearing is what shows that the screen went back after reporting.
        waitUntil("the settings show again", () -> settings.findViewById(R.id.tv_report_porn) == null);
    }

    /** The lobby is only for voice actors the server lets in: a closed lobby keeps three tabs; a lost grab tells so. */
    @Test
    public void lobbyClosedAndLostGrab() {
        // vStatus 2 signs in as a voice actor, but no answer of true is set for the lobby switch
        // yet.
        MainActivity closed = startSignedIn("8501", 2);
        MessageMainFragment tab = openMessageTab(closed);
        // Waits out the lobby-switch request, so the missing page 3 means the lobby stayed closed,
        // not that it was still loading.
        settle(path(OrderApi.class, "getLobbySwitch"));
        assertNull(page(tab, 3));

        server.answer(path(OrderApi.class, "getLobbySwitch"), ok("true"));
        server.answer(path(OrderApi.class, "getLobbyList"), ok("{\"list\":[{\"publishId\":\"p85\",\"content\":\"来抢我\"}]}"));
        // A grab check of "1" makes the lobby ask for confirmation before grabbing. Job 71 answers
        // "2" and grabs with no dialog.
        server.answer(path(OrderApi.class, "checkLobbyGrab"), ok("1"));
        // The failed grab (HTTP 500) must become the lost-grab message shown below.
        server.answer(path(OrderApi.class, "grabLobbyOrder"), error(500, "taken"));
        // A second app start with a new user, so the lobby answers set above apply from its first
        // request.
        MessageMainFragment open = openMessageTab(startSignedIn("8502", 2));
        waitUntil("the lobby page is there", () -> page(open, 3) != null);
        open.selectTab(3);
        MessageOrderLobby lobby = page(open, 3);
        // Each try moves the clock 500 ms, so that loading posted with a delay gets to run.
        waitUntil("the order shows", () -> {
            advance(500);
            return findText(lobby.getView(), "来抢我") != null;
        });
        nextTap();
        lobby.getView().findViewById(R.id.tv_lobby_grab).performClick();
        waitUntil("the grab is confirmed first", () -> dialogTexts().contains("确定"));
        clickInDialog("确定");
        assertEquals("p85", waitForCall(path(OrderApi.class, "grabLobbyOrder")).param("publishId"));
        waitUntil("the lost grab is told", () -> dialogTexts().contains("手慢了，单子已经被抢走啦～"));
    }

    /** A failed system-message page shows the empty list and the reason. */
    @Test
    public void sysMessageError() {
        // Error code 300 is shown as the login-expired toast.
        server.answer(path(UserApi.class, "queryInternalMessages"), error(300, "expired"));
        signIn("8601");
        SysMessageActivity sys = launch(SysMessageActivity.class, new Intent().putExtra("type", "2"));
        waitUntil("the reason shows", () -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // On failure, the empty view is shown as well as the toast.
        assertEquals(View.VISIBLE, sys.findViewById(R.id.tv_sys_empty).getVisibility());
        // The activity's type extra, "2", is sent as messageType.
        assertEquals("2", server.last(path(UserApi.class, "queryInternalMessages")).param("messageType"));
    }
}
