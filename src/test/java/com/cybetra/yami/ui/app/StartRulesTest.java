/*
 * Checks the edge and error paths of the app's start: the splash with a failed config, its links,
 * game resource versions, the session and server-time rules, then the main screen's gift marquee,
 * game and live prompts, update check, push launch, login error codes and the juvenile and home
 * popups. Each test sets answers on the fake backend before launching, then polls until the
 * expected request, stored value or dialog appears. startSignedIn signs a user in and grants
 * permissions before starting. NO_UPDATE from MainJobsTest keeps the update step from stopping the
 * flow.
 */
package com.cybetra.yami.ui.app;

import android.Manifest;
import android.content.Intent;

import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.home.bean.BannerBean;
import com.cybetra.yami.ui.user.bean.User;
import com.orhanobut.hawk.Hawk;
import com.quatatec.lib_component_common.im.MessageGiftMarqueeBean;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.OrderApi;
import com.quatatec.plus.statistic.api.UserApi;
import com.quatatec.plus.statistic.api.ActivityApi;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.rong.push.notification.PushNotificationMessage;
import server.BackendServer;
import support.AppTestBase;

import static com.cybetra.yami.ui.app.MainJobsTest.NO_UPDATE;
import static com.cybetra.yami.ui.app.MainJobsTest.started;
import static com.cybetra.yami.ui.app.MainJobsTest.startedOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules and error paths the start jobs (1-22) rest on. */
public class StartRulesTest extends AppTestBase {

    /**
     * Signs the given customer in and grants the camera, audio, storage and phone-state
     * permissions on the application shadow before the start, so the main screen starts with them
     * already held; tests that need no signed-in user call startApp directly.
     */
    private MainActivity startSignedIn(String customerId) {
        signIn(customerId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.READ_PHONE_STATE);
        return startApp();
    }

    /** A failed splash config stalls without a cached secret, and goes on with the cached one. */
    @Test
    public void splashConfigFailureUsesCachedSecret() {
        // The first launch answers the config with a 500 while nothing is cached; no dictionary
        // request and an unfinished splash show that the bootstrap stopped there.
        String dictionary = path(UserApi.class, "queryDictionaryNew");
        server.answer(BackendServer.SPLASH_CONFIG, error(500, "down"));
        SplashActivity first = launchSplash(null);
        settle(BackendServer.SPLASH_CONFIG);
        assertNull(server.last(dictionary));
        assertFalse(first.isFinishing());

        // With a secret cached under SP_DES_KEY, the same failing answer no longer stops the
        // splash: the dictionary is asked and the cached value becomes the sign secret.
        Hawk.put("SP_DES_KEY", "cached");
        launchSplash(null);
        waitForCall(dictionary);
        assertEquals("cached", EnvironmentSwitcher.signSecret);
    }

    /** Skip leaves without a link; a link in the launching intent replaces the ad's. */
    @Test
    public void splashLinks() {
        // This ad has a link but no image URL, and the wait checks that splashAd is set rather
        // than that the root layout is visible.
        BannerBean ad = new BannerBean();
        ad.url = "https://h5.example/ad";
        Hawk.put("SP_SPLASH_AD_BEAN", ad);
        SplashActivity splash = launchSplash(null);
        waitUntil("the ad shows", () -> {
            advance(100);
            return splash.splashAd != null;
        });
        // Skip must open MainActivity with no scheme_extra, even though the ad carries a link.
        splash.skipView.performClick();
        assertNull(nextStarted(splash, MainActivity.class).getStringExtra("scheme_extra"));

        // The second launch carries its own scheme_extra, and tapping the ad must pass that link
        // instead of the ad's.
        SplashActivity linked = launchSplash(new Intent(Intent.ACTION_MAIN).putExtra("scheme_extra", "yami://com.cybetra.yami/native?page=x"));
        waitUntil("the ad shows", () -> {
            advance(100);
            return linked.splashAd != null;
        });
        linked.adImageView.performClick();
        assertEquals("yami://com.cybetra.yami/native?page=x", nextStarted(linked, MainActivity.class).getStringExtra("scheme_extra"));
    }

    /** A newer game resource version marks the download; the same version clears the mark. */
    @Test
    public void gameResourceVersion() {
        // The answer holds game_resource_5 with androidVersion 3, as a JSON string inside the
        // JSON; with no version stored yet, the first launch is expected to set the download mark.
        String dictionary = path(UserApi.class, "queryGameResConfig");
        server.answer(dictionary, ok("{\"game_resource_5\":\"{\\\"androidVersion\\\":3}\"}"));
        SplashActivity splash = launchSplash(null);
        waitUntil("the mark is set", () -> gameResAsked() == 1
                && VoicePreferences.getBoolean(splash, "SP_GAME_RES_DOWN_LOADfalse5", false));

        // Storing version 3, equal to the answered one, makes the second launch clear the mark;
        // because the check defaults to true, a missing key would not pass it.
        VoicePreferences.putInt2(splash, "SP_GAME_RES_VERSIONfalse5", 3);
        launchSplash(null);
        waitUntil("the mark is cleared", () -> gameResAsked() == 2
                && !VoicePreferences.getBoolean(splash, "SP_GAME_RES_DOWN_LOADfalse5", true));
    }

    /**
     * Counts only the game-resource requests whose smallCode is game_resource_5, so the waits can
     * tell the first launch's request (count 1) from the second's (count 2).
     */
    private long gameResAsked() {
        return server.calls(path(UserApi.class, "queryGameResConfig")).stream().filter(c -> "game_resource_5".equals(c.param("smallCode"))).count();
    }

    /** A stored user without a session id is logged out without asking the server. */
    @Test
    public void sessionWithoutIdLogsOutLocally() {
        // Clearing loginSessionId and storing the user again leaves a signed-in user with no
        // session id.
        User user = signIn("31");
        user.loginSessionId = null;
        UserSessionManager.setCurrentUser(user);
        launchSplash(null);
        // The server-time request serves as the sign that the splash is past the session step; by
        // then the user must be logged out and checkLoginSession never asked.
        waitForCall(path(UserApi.class, "getServerTime"));
        assertFalse(UserSessionManager.isLoggedIn());
        assertNull(server.last(path(UserApi.class, "checkLoginSession")));
    }

    /** The same day's server time keeps the first-recharge counter. */
    @Test
    public void sameDayKeepsRechargeCounter() {
        signIn("32");
        // The stored and answered times are 60 000 ms apart (1 700 000 060 000 − 1 700 000 000
        // 000), one minute on the same day. The time is updated but the counter stays at 2, unlike
        // job 6, where the stored time is 100 000 000 000 ms earlier and the counter resets to 0.
        Hawk.put("SERVER_DATE_TIMESTAMP", 1_700_000_000_000L);
        Hawk.put("FIRST_RECHARGE_DIALOG_SHOW_COUNT32", 2);
        server.answer(path(UserApi.class, "getServerTime"), ok("{\"timestamp\":1700000060000}"));
        launchSplash(null);
        settle(path(UserApi.class, "getServerTime"));
        assertEquals(1_700_000_060_000L, (long) Hawk.get("SERVER_DATE_TIMESTAMP", 0L));
        assertEquals(2, (int) Hawk.get("FIRST_RECHARGE_DIALOG_SHOW_COUNT32", -1));
    }

    /** Gift marquees: a count of 0 is dropped; the next one waits until the shown one ends. */
    @Test
    public void marqueeQueue() {
        MainActivity main = startSignedIn("33");
        // A fresh bean has no giftNum set, and showing it must leave the queue empty.
        MessageGiftMarqueeBean none = new MessageGiftMarqueeBean();
        main.showGiftMarquee(none);
        assertEquals(0, main.pendingGiftQueue.size());
        MessageGiftMarqueeBean first = new MessageGiftMarqueeBean();
        first.giftNum = 1;
        first.receiveName = "甲";
        MessageGiftMarqueeBean second = new MessageGiftMarqueeBean();
        second.giftNum = 2;
        second.receiveName = "乙";
        // Two marquees come in a row and the first is shown at once; ending its animation through
        // giftPmdListener brings the second into view, with one entry still counted in
        // pendingGiftQueue.
        main.showGiftMarquee(first);
        main.showGiftMarquee(second);
        assertTrue(visibleTexts(main.mGlobalGiftPmdBroadCastView).toString().contains("甲"));
        main.giftPmdListener.onAnimationEnd();
        assertEquals(1, main.pendingGiftQueue.size());
        assertTrue(visibleTexts(main.mGlobalGiftPmdBroadCastView).toString().contains("乙"));
    }

    /** Declining to rejoin a game reports it, then the home popups are asked. */
    @Test
    public void declinedGameIsReported() {
        // No update and liveState 0 keep the update and live prompts away, so the game answer,
        // type 3 in room w1, is what raises the rejoin prompt.
        server.answer(path(UserApi.class, "queryAppVersion"), NO_UPDATE);
        server.answer(path(LiveApiService.class, "getLiveState"), ok("{\"liveState\":0}"));
        server.answer(path(LiveApiService.class, "getGameStateOnline"), ok("{\"gameType\":\"3\",\"roomId\":\"w1\"}"));
        startSignedIn("34");
        waitUntil("the prompt shows", () -> dialogTexts().contains("取消"));
        clickInDialog("取消");
        // Declining must send reportGameState with the same room and game type, and the home
        // popups are asked only after that.
        BackendServer.Call report = waitForCall(path(LiveApiService.class, "reportGameState"));
        assertEquals("w1", report.param("roomId"));
        assertEquals("3", report.param("gameType"));
        waitForCall(path(OrderApi.class, "getPopupDialogs"));
    }

    /** Continuing a broken live asks to start it again and opens the live screen. */
    @Test
    public void continuedLiveStartsAgain() {
        server.answer(path(UserApi.class, "queryAppVersion"), NO_UPDATE);
        // liveState 1 makes the main screen offer 继续直播; choosing it must call startLive for the
        // signed-in customer 35 and then open LiveActivity.
        server.answer(path(LiveApiService.class, "getLiveState"), ok("{\"liveState\":1}"));
        server.answer(path(LiveApiService.class, "startLive"), ok("{\"pkSwitch\":true}"));
        MainActivity main = startSignedIn("35");
        waitUntil("the live prompt shows", () -> dialogTexts().contains("继续直播"));
        clickInDialog("继续直播");
        assertEquals("35", waitForCall(path(LiveApiService.class, "startLive")).param("loginCustomerId"));
        waitUntil("the live screen opens", () -> startedOne(main, "LiveActivity"));
    }

    /** A small version step offers no update and the flow goes on to the live state. */
    @Test
    public void smallVersionStepContinues() {
        // Version 1.1.0 with code 2 is answered; the test expects no 发现新版本 dialog and the flow to
        // reach getLiveState.
        server.answer(path(UserApi.class, "queryAppVersion"), ok("{\"versionNumber\":\"1.1.0\",\"code\":\"2\",\"downloadUrl\":\"x\"}"));
        startSignedIn("36");
        waitForCall(path(LiveApiService.class, "getLiveState"));
        assertFalse(dialogTexts().toString().contains("发现新版本"));
    }

    /** A message push that launched the app opens the conversation with its sender. */
    @Test
    public void pushOpensConversation() {
        // The launch intent carries a PushNotificationMessage from sender 42; no user is signed in
        // here, and a conversation screen is expected among the started activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("pushNotificationMessage", new PushNotificationMessage("42", "hi", null));
        MainActivity main = startApp(launch);
        assertTrue(started(main).toString().contains("Conversation"));
    }

    /** 401 logs out and restarts the main screen without a dialog. */
    @Test
    public void loginErrorCodes() {
        // A 401 on queryCustomerCenter is expected to drop the session and start a Login screen.
        server.answer(path(UserApi.class, "queryCustomerCenter"), error(401, "expired"));
        MainActivity main = startSignedIn("37");
        waitUntil("the session is dropped", () -> !UserSessionManager.isLoggedIn());
        assertTrue(started(main).toString().contains("Login"));
    }

    /** 423 names the service phone. */
    @Test
    public void refusedDeviceNamesServicePhone() {
        // The service phone stored under SP_KEFU_MOBILE, the key job 3 fills from the dictionary,
        // must appear in the dialog raised by a 423.
        VoicePreferences.putString2(RuntimeEnvironment.getApplication(), "SP_KEFU_MOBILE", "400-800");
        server.answer(path(UserApi.class, "queryCustomerCenter"), error(423, "refused"));
        startSignedIn("38");
        waitUntil("the refusal shows", () -> dialogTexts().toString().contains("400-800"));
    }

    /** Without a juvenile password the day's prompt is marked shown, and the gift pack waits for it to close. */
    @Test
    public void juvenilePromptBeforeGiftPack() {
        // getSignInlet answers isPop 0; customer 40 has no juvenile password, so the day's prompt
        // is expected.
        server.answer(path(ActivityApi.class, "getSignInlet"), ok("{\"isPop\":0}"));
        startSignedIn("40");
        // The flag key joins the customer id with today's date as yyyy-MM-dd in the default time
        // zone; the wait moves the clock 1 s on for each check until the flag is set.
        String flag = "JuvenileProtectionTip_40_" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        waitUntil("the prompt is marked for today", () -> {
            advance(1000);
            return Hawk.get(flag, false);
        });
        // The newcomer gift pack must not have been asked while the prompt is still open.
        settle(path(ActivityApi.class, "getSignInlet"));
        assertNull(server.last(path(UserApi.class, "queryNewcomerPackage")));
    }

    /** A failed home-popup request goes on to the daily sign-in state. */
    @Test
    public void homePopupErrorGoesToSignIn() {
        server.answer(path(UserApi.class, "queryAppVersion"), NO_UPDATE);
        server.answer(path(LiveApiService.class, "getLiveState"), ok("{\"liveState\":0}"));
        server.answer(path(LiveApiService.class, "getGameStateOnline"), ok("{\"gameType\":\"0\"}"));
        // gameType 0 is answered so that no game prompt is expected, and the 500 on
        // getPopupDialogs must still let the flow go on to getSignInlet.
        server.answer(path(OrderApi.class, "getPopupDialogs"), error(500, "no"));
        startSignedIn("39");
        waitForCall(path(ActivityApi.class, "getSignInlet"));
    }
}
