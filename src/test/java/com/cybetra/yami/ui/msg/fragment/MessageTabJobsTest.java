/*
 * Drives the message tab as MainActivity shows it: the conversation list's header and rows, the
 * header's shortcuts and the voice actor's lobby page. Backend answers are set before the app
 * starts because the tab requests them while it builds. Started activities are read from the
 * Robolectric shadow's queue. nextStarted takes an intent off that queue, so it is also called
 * once to throw away intents started earlier. peekStarted looks without taking one off.
 */
package com.cybetra.yami.ui.msg.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.home.bean.MakeOrderBean;
import com.cybetra.yami.ui.msg.MsgTestBase;
import com.cybetra.yami.ui.msg.activity.ConversationActivity;
import com.cybetra.yami.ui.msg.activity.MatchConversationActivity;
import com.quatatec.plus.statistic.api.ActivityApi;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.OrderApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import io.rong.imlib.RongIMClient;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** Jobs 69-71 of JOBS.md: the message tab (T3) as MainActivity shows it. */
public class MessageTabJobsTest extends MsgTestBase {

    /**
     * Job 69: the header shows banners, recommended users and the notification bar; a received message lists its
     * conversation; a tap opens the chat, a long press deletes it.
     */
    @Test
    public void job69_conversationListHeaderOpenAndDelete() {
        server.answer(path(ActivityApi.class, "getBanners"), ok("[{\"imageUrl\":\"b.png\"}]"));
        server.answer(path(LiveApiService.class, "getRecommendAttention"), ok("[{\"customerId\":\"6950\",\"nickName\":\"推荐甲\"}]"));
        // With notifications turned off, the list header shows the open-notification key tapped
        // below.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        MainActivity main = startSignedIn("6901", 0);
        ConversationListFragment list = page(openMessageTab(main), 0);
        waitUntil("the header is filled", () -> findText(list.getView(), "推荐甲") != null
                && list.getView().findViewById(R.id.msg_banner_view).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(row(list.getView(), "推荐甲")).contains("在线"));
        assertEquals("6901", server.last(path(LiveApiService.class, "getRecommendAttention")).param("customerId"));
        // Several banner requests may be made; one of them must ask for bannerType 8.
        assertTrue(server.calls(path(ActivityApi.class, "getBanners")).stream().anyMatch(c -> "8".equals(c.param("bannerType"))));
        // Throws away any intent started so far, so the next read sees only the notification
        // settings intent.
        nextStarted(main);
        list.getView().findViewById(R.id.iv_open_notify).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted(main).getAction());

        RongIMClient.deliver("6942", text("6942", "小红", "你好呀"));
        View root = list.getView();
        waitUntil("the conversation shows", () -> row(root, "小红") != null);
        // The new row shows the last text and an unread count of 1.
        assertTrue(visibleTexts(row(root, "小红")).containsAll(Arrays.asList("你好呀", "1")));

        row(root, "小红").performClick();
        Intent chat = nextStarted(main);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("6942", chat.getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        assertEquals("小红", chat.getStringExtra(ConversationActivity.EXTRA_TITLE));

        // A long press asks for confirmation, and confirming removes the row.
        row(root, "小红").performLongClick();
        clickInDialog("确定");
        waitUntil("the conversation is gone", () -> row(root, "小红") == null);
    }

    /** Job 70: the header's search and footprints open their screens; the lobby page's help opens its H5 page. */
    @Test
    public void job70_searchFootprintsAndOrderHelp() {
        // The lobby page (index 3) exists only with the switch on and a voice actor (vStatus 2)
        // signed in.
        server.answer(path(OrderApi.class, "getLobbySwitch"), ok("true"));
        MainActivity main = startSignedIn("7001", 2);
        MessageMainFragment tab = openMessageTab(main);
        // Throws away any earlier intent before checking what each tap starts.
        nextStarted(main);
        nextTap();
        tab.getView().findViewById(R.id.iv_search).performClick();
        assertTrue(nextStarted(main).getComponent().getClassName().endsWith(".SearchActivity"));
        nextTap();
        tab.mRightFoot.performClick();
        assertTrue(nextStarted(main).getComponent().getClassName().endsWith(".MyTrackActivity"));

        waitUntil("the lobby page is there", () -> page(tab, 3) != null);
        tab.selectTab(3);
        // The lobby help key is shown only while page 3 is selected.
        waitUntil("the help key shows", () -> tab.mTxtLoddy.getVisibility() == View.VISIBLE);
        nextTap();
        tab.mTxtLoddy.performClick();
        assertTrue(nextStarted(main).getDataString().endsWith("/app/help/orderhelp"));
    }

    /** Job 71: the lobby lists the open orders; grabbing one opens the matched call with the order. */
    @Test
    public void job71_lobbyGrabOpensMatchedCall() {
        server.answer(path(OrderApi.class, "getLobbySwitch"), ok("true"));
        server.answer(path(OrderApi.class, "getLobbyList"), ok("{\"list\":[{\"publishId\":\"p71\",\"customerId\":\"7150\","
                + "\"nickName\":\"下单人\",\"content\":\"想找人聊聊天\"}]}"));
        // A grab check of "2" lets the grab go ahead with no confirmation dialog. Compare "1" in
        // the lost-grab test.
        server.answer(path(OrderApi.class, "checkLobbyGrab"), ok("2"));
        server.answer(path(OrderApi.class, "grabLobbyOrder"), ok("{\"orderId\":\"o71\",\"customerId\":\"7150\","
                + "\"customerNickname\":\"下单人\",\"voiceActorId\":\"7101\",\"voiceActorNickname\":\"用户7101\"}"));
        MainActivity main = startSignedIn("7101", 2);
        MessageMainFragment tab = openMessageTab(main);
        waitUntil("the lobby page is there", () -> page(tab, 3) != null);
        tab.selectTab(3);
        MessageOrderLobby lobby = page(tab, 3);
        waitUntil("the open order shows", () -> {
            advance(500);
            return findText(lobby.getView(), "想找人聊聊天") != null;
        });
        // The lobby lists open orders with type 1.
        assertEquals("1", server.last(path(OrderApi.class, "getLobbyList")).param("type"));
        nextStarted(main);

        nextTap();
        lobby.getView().findViewById(R.id.tv_lobby_grab).performClick();
        BackendServer.Call grab = waitForCall(path(OrderApi.class, "grabLobbyOrder"));
        assertEquals("p71", grab.param("publishId"));
        // The grab sends the publish id of the order and the signed-in voice actor as customerId.
        assertEquals("7101", grab.param("customerId"));
        assertEquals("7101", server.last(path(OrderApi.class, "checkLobbyGrab")).param("customerId"));
        // Waits while the lobby is still attached and an intent has been started. The intent is
        // peeked so that it stays on the queue for the next line.
        waitUntil("the matched call opens", () -> lobby.getActivity() != null && peekStarted(main) != null);
        Intent call = nextStarted(main);
        assertEquals(MatchConversationActivity.class.getName(), call.getComponent().getClassName());
        MakeOrderBean order = (MakeOrderBean) call.getSerializableExtra("match_order");
        assertEquals("o71", order.getOrderId());
        // The started call gets the grab's order with type 1, the same as matchIntent builds.
        assertEquals(1, order.getType());
    }

    /**
     * Unlike nextStarted, this leaves the intent on the shadow's queue.
     */
    private static Intent peekStarted(MainActivity main) {
        return shadowOf(main).peekNextStartedActivity();
    }
}
