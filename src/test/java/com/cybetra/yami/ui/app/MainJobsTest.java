package com.cybetra.yami.ui.app;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.api.ActivityApi;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.OrderApi;
import com.quatatec.plus.statistic.api.UserApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;
import server.BackendServer;
import support.AppTestBase;
import support.Broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** Jobs 8-22 of JOBS.md: MainActivity as SplashActivity opens it, against the backend stand-in. */
public class MainJobsTest extends AppTestBase {
    static final String NO_UPDATE = ok("{\"versionNumber\":\"1.0.0\",\"code\":\"1\"}");

    /** A signed-in user with the permissions granted (no permission dialog), at the main screen. */
    MainActivity startSignedIn(String customerId) {
        signIn(customerId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.READ_PHONE_STATE);
        return startApp();
    }

    /** The home flow up to the game-state step: no update, no broken live. */
    void answerFlowUntilGameState() {
        server.answer(path(UserApi.class, "queryAppVersion"), NO_UPDATE);
        server.answer(path(LiveApiService.class, "getLiveState"), ok("{\"liveState\":0}"));
    }

    /** The screens the activity started since the last look, by class name (or action for implicit ones). */
    static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            names.add((intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction())
                    + " " + intent.getDataString() + " " + intent.getExtras());
        }
        return names;
    }

    static boolean startedOne(Activity activity, String simpleName) {
        for (String name : started(activity)) {
            if (name.contains("." + simpleName + " ")) {
                return true;
            }
        }
        return false;
    }

    static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Job 8: five tabs; a logged-out tap on a gated tab asks for login; back twice leaves. */
    @Test
    public void job8_tabsLoginGateAndDoubleBack() {
        MainActivity main = startApp();
        assertEquals(5, main.mMainBottomTabBar.getTabs().size());
        assertEquals(0, main.mMainBottomTabBar.getCurrentTab());
        started(main);
        main.mMainBottomTabBar.getBottomIndicator().getChildAt(3).performClick();
        assertEquals(0, main.mMainBottomTabBar.getCurrentTab());
        assertTrue(started(main).toString().contains("Login"));

        main.onBackPressed();
        assertEquals("再按一次退出应用程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Job 9: a link passed on launch is opened; rong://.../conversationlist selects the message tab. */
    @Test
    public void job9_launchLinkAndConversationList() {
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN).putExtra("scheme_extra", "https://h5.example/page"));
        assertEquals("https://h5.example/page", main.getIntent().getStringExtra("scheme_extra"));
        assertTrue(started(main).toString().contains("https://h5.example/page"));

        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.cybetra.yami/conversationlist")));
        assertEquals(MainActivity.TAB_MESSAGE, main.mMainBottomTabBar.getCurrentTab());
    }

    /** Job 10: 30 s after start the sign-in state is asked; a popping state signs in and shows the result. */
    @Test
    public void job10_dailySignInPopup() {
        server.answer(path(ActivityApi.class, "getSignInlet"), ok("{\"isPop\":1,\"seriesDay\":3}"));
        server.answer(path(ActivityApi.class, "getSignMain"), ok("{}"));
        MainActivity main = startSignedIn("1001");
        waitUntil("the sign-in is sent", () -> {
            advance(1000);
            return server.last(path(ActivityApi.class, "getSignMain")) != null;
        });
        assertEquals("1001", server.last(path(ActivityApi.class, "getSignInlet")).param("customerId"));
        assertEquals("1001", server.last(path(ActivityApi.class, "getSignMain")).param("customerId"));
        waitUntil("the result shows", () -> dialogTexts().contains("已连续签到4天"));
    }

    /** Job 11: the new user's gift pack pops after the juvenile tip; claiming it enters the room it names. */
    @Test
    public void job11_newUserGiftThenRoom() {
        Hawk.put("JuvenileProtectionTip_1101_" + today("yyyy-MM-dd"), true);
        server.answer(path(ActivityApi.class, "getSignInlet"), ok("{\"isPop\":0}"));
        server.answer(path(UserApi.class, "queryNewcomerPackage"), ok("{\"popState\":true}"));
        server.answer(path(UserApi.class, "drawNewcomerPackage"), ok("\"room-7\""));
        MainActivity main = startSignedIn("1101");
        waitUntil("the gift pack pops", () -> {
            advance(1000);
            return dialogTexts().contains("新人礼包");
        });
        clickInDialog("领取");
        waitUntil("the room opens", () -> startedOne(main, "ChatRoomCheckActivity"));
        assertEquals("恭喜成功领取新人礼包", ShadowToast.getTextOfLatestToast());
    }

    /** Job 12: a much newer version is offered; "立即更新" hands its apk address to the download manager. */
    @Test
    public void job12_versionCheckAndDownload() {
        String apk = server.baseUrl() + "download/yami.apk";
        server.answer(path(UserApi.class, "queryAppVersion"), ok("{\"versionNumber\":\"3.0.0\",\"code\":\"300\",\"downloadUrl\":\"" + apk + "\",\"forcedUpdate\":\"0\"}"));
        MainActivity main = startSignedIn("1201");
        waitUntil("the update is offered", () -> dialogTexts().contains("发现新版本 3.0.0"));
        clickInDialog("立即更新");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(apk, shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    /** Job 13: the home popup queue shows its head; closing it shows the next one. */
    @Test
    public void job13_homePopupQueue() {
        answerFlowUntilGameState();
        server.answer(path(LiveApiService.class, "getGameStateOnline"), ok("{\"gameType\":\"0\"}"));
        server.answer(path(OrderApi.class, "getPopupDialogs"), ok("[{\"id\":\"d1\",\"headPortraitUrl\":\"a.png\"},{\"id\":\"d2\",\"headPortraitUrl\":\"b.png\"}]"));
        MainActivity main = startSignedIn("1301");
        waitUntil("the first popup shows", () -> main.presenter.dialogQueue != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel) != null);
        assertEquals(2, main.presenter.dialogQueue.size());
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.iv_cancel).performClick();
        assertEquals(1, main.presenter.dialogQueue.size());
        assertEquals("b.png", main.presenter.dialogQueue.get(0).headPortraitUrl);
        waitUntil("the next popup shows", () -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Job 14: after an abnormal exit from a game the user is asked to rejoin; joining opens the game. */
    @Test
    public void job14_rejoinGame() {
        answerFlowUntilGameState();
        server.answer(path(LiveApiService.class, "getGameStateOnline"), ok("{\"gameType\":\"1\",\"roomId\":\"g1\"}"));
        MainActivity main = startSignedIn("1401");
        waitUntil("the prompt shows", () -> dialogTexts().contains("系统检测到你异常退出，是否重新加入?"));
        assertEquals("1401", server.last(path(LiveApiService.class, "getGameStateOnline")).param("customerId"));
        clickInDialog("立即加入");
        assertTrue(startedOne(main, "CanvasActivity"));
    }

    /** Job 15: a live that ended abnormally is offered again; giving it up stops it on the server. */
    @Test
    public void job15_resumeLiveGiveUp() {
        server.answer(path(UserApi.class, "queryAppVersion"), NO_UPDATE);
        server.answer(path(LiveApiService.class, "getLiveState"), ok("{\"liveState\":1}"));
        startSignedIn("1501");
        waitUntil("the live prompt shows", () -> dialogTexts().contains("上次直播意外退出,是否立即直播"));
        clickInDialog("放弃直播");
        BackendServer.Call stop = waitForCall(path(LiveApiService.class, "stopLive"));
        assertEquals("1501", stop.param("loginCustomerId"));
        assertEquals("u1501", stop.param("loginUid"));
        waitForCall(path(LiveApiService.class, "getGameStateOnline"));
    }

    /** Job 16: the community dot and the followed-anchor (attention) dot follow the server. */
    @Test
    public void job16_redDots() {
        server.answer(path(LiveApiService.class, "getDynamicRedFlag"), ok("{\"isRed\":\"1\"}"));
        server.answer(path(UserApi.class, "queryMyAttentionLive"), ok("{\"list\":[{}]}"));
        MainActivity main = startSignedIn("1601");
        waitUntil("the dots show", () -> main.mMainBottomTabBar.getCommunityRedViewVisibility() == View.VISIBLE
                && main.mMainBottomTabBar.getAttentionRedViewVisibility() == View.VISIBLE);
        assertEquals(today("yyyy/MM/dd"), VoicePreferences.getString(main, "sp_last_tips_attention_date", ""));
    }

    /**
     * Job 17: after the app was left and opened again in the same process, the site-wide gift marquee from
     * the MQTT feed plays and a tap enters that party room; a plane then plays on its own view and a tap
     * enters its room, without a gift.
     */
    @Test
    public void job17_giftMarqueeFromFeed() {
        close(startSignedIn("1701"));
        MainActivity main = startApp();
        waitUntil("the app subscribes the feed", () -> {
            advance(1000);
            return Broker.subscribed(App.SYSTEM_TOPIC);
        });
        Broker.publish(App.SYSTEM_TOPIC, "{\"bizType\":\"PM009\",\"content\":{\"roomId\":\"r9\",\"roomType\":2,\"giftNum\":3,\"giftName\":\"火箭\",\"receiveName\":\"小明\"}}");
        waitUntil("the marquee plays", () -> ((TextView) main.mGlobalGiftPmdBroadCastView.getChildAt(0)).getText().toString().contains("小明 火箭 x3"));
        started(main);
        main.mGlobalGiftPmdBroadCastView.performClick();
        assertTrue(startedOne(main, "ChatRoomCheckActivity"));
        Broker.publish(App.SYSTEM_TOPIC, "{\"bizType\":\"PM010\",\"content\":{\"roomId\":\"p7\"}}");
        waitUntil("the plane plays on its view", () -> ((TextView) main.mWeddingPlaneMarqueeView.getChildAt(0)).getText().toString().contains("飞机起飞啦"));
        tap(main.mWeddingPlaneMarqueeView);
        String plane = started(main).toString();
        assertTrue(plane, plane.contains("ChatRoomCheckActivity") && plane.contains("roomId=p7"));
        assertFalse(plane, plane.contains("gift_animation"));
    }

    /** Job 18: the daily juvenile-mode prompt; with a password set, the close screen opens instead. */
    @Test
    public void job18_juvenilePasswordOpensCloseScreen() {
        Hawk.put("JuvenileProtectionPWD_1801", "1234");
        server.answer(path(ActivityApi.class, "getSignInlet"), ok("{\"isPop\":0}"));
        MainActivity main = startSignedIn("1801");
        waitUntil("the close screen opens", () -> {
            advance(1000);
            return startedOne(main, "JuvenileProtectionCloseActivity");
        });
    }

    /** Job 19: a kicked-out answer (409) logs out and asks, on the screen the user is on, to log in again. */
    @Test
    public void job19_kickedOut() {
        server.answer(path(UserApi.class, "queryCustomerCenter"), error(409, "kicked"));
        MainActivity main = startSignedIn("1901");
        waitUntil("the kick-out dialog shows", () -> dialogTexts().contains("当前用户在其他设备上登录，请确保信息安全"));
        assertSame(main, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        assertFalse(UserSessionManager.isLoggedIn());
        started(main);
        clickInDialog("重新登录");
        assertTrue(started(main).toString().contains("Login"));
    }

    /** Job 20: a received IM message updates the unread badge of the message tab. */
    @Test
    public void job20_receivedMessageUpdatesBadge() {
        MainActivity main = startSignedIn("2001");
        RongIMClient.deliver("42", TextMessage.obtain("hi"));
        final int[] total = new int[1];
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                total[0] = count;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        View badge = main.findViewById(R.id.rtv_msg_tip);
        waitUntil("the badge counts it", () -> badge.getVisibility() == View.VISIBLE
                && visibleTexts(badge).contains(String.valueOf(total[0])));
    }

    /** Job 21: the heartbeat broadcasts the app start time at once and every 30 s. */
    @Test
    public void job21_heartbeatBroadcast() {
        startSignedIn("2101");
        int first = count(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        assertTrue(first >= 1);
        advance(30_000);
        assertEquals(first + 1, count(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()));
    }

    static int count(List<Intent> intents) {
        int n = 0;
        for (Intent intent : intents) {
            if ("com.qmyw.BroadcastReceiver".equals(intent.getAction()) && intent.getLongExtra("APP_START_TIME", 0) > 0) {
                n++;
            }
        }
        return n;
    }

    /** Job 22: the device-risk SDK is activated once with the device id. */
    @Test
    public void job22_shumeiActivatedOnce() {
        String path = path(UserApi.class, "activateShumei");
        server.answer(path, ok("\"ok\""));
        MainActivity main = startSignedIn("2201");
        assertEquals(ClickUtils2.getRealDeviceId(main), waitForCall(path).param("realDeviceId"));
        waitUntil("the activation is kept", () -> VoicePreferences.getBoolean(main, "SHUMEI_ACTIVE", false));
        startApp();
        assertEquals(1, server.calls(path).size());
    }
}
