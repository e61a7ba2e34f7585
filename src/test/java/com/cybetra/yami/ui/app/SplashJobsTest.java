package com.cybetra.yami.ui.app;

import android.content.Intent;
import android.view.View;

import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.home.bean.BannerBean;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.api.ActivityApi;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.UserApi;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.ok;

/** Jobs 1-7 of JOBS.md: what SplashActivity does before it opens MainActivity. */
public class SplashJobsTest extends AppTestBase {

    private String dictionaryPath() {
        return path(UserApi.class, "queryDictionaryNew");
    }

    /** Job 1: the cached splash ad shows after 2 s with its countdown; a tap opens MainActivity with the ad's link. */
    @Test
    public void job1_splashAdTapPassesItsLink() {
        BannerBean ad = new BannerBean();
        ad.url = "https://h5.example/ad";
        ad.imageUrl = server.baseUrl() + "ad.png";
        Hawk.put("SP_SPLASH_AD_BEAN", ad);
        server.answer(path(ActivityApi.class, "getBanners"), ok("[{\"url\":\"https://h5.example/next\",\"imageUrl\":\"b.png\"}]"));
        SplashActivity splash = launchSplash(null);
        waitUntil("the ad shows", () -> {
            advance(100);
            return splash.rootLayout.getVisibility() == View.VISIBLE;
        });
        assertTrue(splash.skipView.getText().toString().endsWith(" 点击跳过"));
        assertEquals("https://h5.example/next", ((BannerBean) Hawk.get("SP_SPLASH_AD_BEAN")).url);

        splash.adImageView.performClick();
        Intent main = nextStarted(splash, MainActivity.class);
        assertEquals("https://h5.example/ad", main.getStringExtra("scheme_extra"));
        assertTrue(splash.isFinishing());
    }

    /** Job 2: the sign secret is decrypted with the public key, stored, and the bootstrap goes on. */
    @Test
    public void job2_signSecretIsStoredThenBootstrap() {
        server.answer(BackendServer.SPLASH_CONFIG, ok("{\"signSecret\":\"s3cret\",\"emqAuthPassword\":\"emq-pw\"}"));
        launchSplash(null);
        waitForCall(dictionaryPath());
        assertEquals("s3cret", Hawk.get("SP_DES_KEY"));
        assertEquals("emq-pw", Hawk.get("SP_EMQ_PASSWORD"));
        assertEquals("s3cret", EnvironmentSwitcher.signSecret);
    }

    /** Job 2, a harmless mistake: an empty sign secret stores nothing and the splash stays. */
    @Test
    public void job2_emptySignSecretStalls() {
        server.answer(BackendServer.SPLASH_CONFIG, ok("\"\""));
        SplashActivity splash = launchSplash(null);
        settle(BackendServer.SPLASH_CONFIG);
        advance(100);
        assertNull(server.last(dictionaryPath()));
        assertNull(Hawk.get("SP_DES_KEY"));
        assertFalse(splash.isFinishing());
    }

    /** Job 3: remote configuration; a channel closed by the dictionary ends the splash with a toast. */
    @Test
    public void job3_closedChannelFinishesSplash() {
        String channel = ClickUtils2.getChannel(org.robolectric.RuntimeEnvironment.getApplication());
        // one dictionary path answers every code: the app's switches and the pay switches
        server.answer(dictionaryPath(), ok("{\"test_channels\":\"x," + channel + "\",\"telephone\":\"400-1\",\"quick_validate\":\"1\","
                + "\"qmyw_alipay\":0,\"qmyw_weixin\":1,\"qmyw_chinaums\":1}"));
        SplashActivity splash = launchSplash(null);
        waitUntil("the dictionary closes the splash", splash::isFinishing);
        assertEquals("此版本渠道已关闭！", ShadowToast.getTextOfLatestToast());
        waitUntil("the pay switches are asked", () -> server.calls(dictionaryPath()).stream().anyMatch(c -> "paySwitch".equals(c.param("bigCode"))));
        assertEquals("400-1", VoicePreferences.getString(splash, "SP_KEFU_MOBILE", ""));
        assertTrue(VoicePreferences.getBoolean(splash, "a_key_login_open", false));
        settle(dictionaryPath());
        assertEquals(0, VoicePreferences.getInt(splash, "SP_ALI_PAY_SWITCH_CODE", -1));
        assertEquals(1, VoicePreferences.getInt(splash, "SP_YL_PAY_SWITCH_CODE", -1));
    }

    /** Job 4: the home live list and the floor banners are preloaded into the preferences. */
    @Test
    public void job4_homeListsArePreloaded() {
        String live = path(LiveApiService.class, "getHomePageList");
        server.answer(live, ok("{\"list\":[]}"));
        server.answer(path(ActivityApi.class, "getFloorBanners"), ok("[{\"floorNum\":2,\"banners\":[{\"imageUrl\":\"f.png\"}]}]"));
        SplashActivity splash = launchSplash(null);
        BackendServer.Call call = settle(live);
        assertEquals("40", call.param("pageSize"));
        assertEquals("100", call.param("liveTypeId"));
        settle(path(ActivityApi.class, "getFloorBanners"));
        assertTrue(VoicePreferences.getString(splash, "SP_HOME_LIVE_IMG_PRELOAD", "").startsWith("{"));
        assertTrue(VoicePreferences.getString(splash, "SP_HOME_FLOOR_BANNER_PRELOAD", "").contains("f.png"));
    }

    /** Job 5, a failed session check: the stored session is logged out. */
    @Test
    public void job5_failedSessionCheckLogsOut() {
        signIn("501");
        String check = path(UserApi.class, "checkLoginSession");
        server.answer(check, ok("{\"tokenCheck\":false}"));
        launchSplash(null);
        assertEquals("session-501", waitForCall(check).param("loginSessionId"));
        waitUntil("the session is dropped", () -> !UserSessionManager.isLoggedIn());
    }

    /** Job 6: the server time is kept and a new day resets the first-recharge popup counter. */
    @Test
    public void job6_serverTimeResetsDailyCounter() {
        signIn("601");
        Hawk.put("SERVER_DATE_TIMESTAMP", 1_600_000_000_000L);
        Hawk.put("FIRST_RECHARGE_DIALOG_SHOW_COUNT601", 2);
        String time = path(UserApi.class, "getServerTime");
        server.answer(time, ok("{\"timestamp\":1700000000000}"));
        launchSplash(null);
        settle(time);
        assertEquals(1_700_000_000_000L, (long) Hawk.get("SERVER_DATE_TIMESTAMP", 0L));
        assertEquals(0, (int) Hawk.get("FIRST_RECHARGE_DIALOG_SHOW_COUNT601", -1));
    }

    /** Job 7: the permissions are asked, then the one-key login pre-fetch reports no phone info here. */
    @Test
    public void job7_permissionsThenPhoneInfo() {
        App.getInstance().phoneInfoAvailable = true;
        SplashActivity splash = launchSplash(null);
        waitForCall(path(UserApi.class, "getServerTime"));
        assertTrue(java.util.Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions)
                .contains(android.Manifest.permission.READ_PHONE_STATE));
        assertFalse(App.getInstance().phoneInfoAvailable);
    }
}
