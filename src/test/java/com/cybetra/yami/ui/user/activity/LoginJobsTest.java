/*
 * Robolectric tests that drive the login screens from the app's first start against a scripted
 * backend. Each test primes answers with server.answer, opens a screen, then taps views or calls
 * an SDK listener callback directly. It then checks the parameters the backend recorded and the
 * session left in UserSessionManager. Flags kept in Hawk and VoicePreferences decide which start
 * path and dialogs appear, so they are written before the activity is started.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Intent;
import android.view.View;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.app.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.api.UserApi;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** Jobs 76-79 of JOBS.md: login from the program's first start. */
public class LoginJobsTest extends UserTestBase {

    /** Job 76: the first start asks for one-key login; the stand-in has none, so the SMS-code page opens and asks the hotline. */
    @Test
    public void job76_oneKeyLoginFallsBackToSmsLogin() {
        // Recording the privacy prompt as accepted lets the first start go on to login instead of
        // stopping at that dialog.
        Hawk.put("PRIVACY_DIALOG_IS_CONFIRM_CLICKED", true);
        // The first-launch flag makes startApp take the path that asks for login at all.
        VoicePreferences.putBoolean(RuntimeEnvironment.getApplication(), "SP_FIRST_LAUNCH", true);
        // Clearing the config first means the following assertion proves startApp itself
        // configured the one-key page, not a value left by an earlier test.
        OneKeyLoginManager.getInstance().portraitConfig = null;
        MainActivity main = startApp();
        assertNotNull("the one-key page was set up", OneKeyLoginManager.getInstance().portraitConfig);
        String dictionary = path(UserApi.class, "queryDictionaryNew");
        // The dictionary answer must be registered before the login page opens, because that page
        // requests the hotline as it starts.
        server.answer(dictionary, ok("{\"telephone\":\"400-800-7676\"}"));
        LoginCodeActivity login = follow(main, LoginCodeActivity.class);
        // The hotline is saved after the response arrives, so the test polls the preference
        // instead of reading it once.
        waitUntil("the page keeps the hotline", () -> "400-800-7676".equals(VoicePreferences.getString(login, "SP_KEFU_MOBILE", "")));
        assertEquals("APP", server.last(dictionary).param("bigCode"));
        assertTrue(visibleTexts(login.getWindow().getDecorView()).contains("手机号登录/注册"));
        // Exactly INVISIBLE is checked; GONE would also hide the button but fail here.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.btn_back).getVisibility());
    }

    /** Job 77: a phone with an account gets a login code (type 8) and logs in with it. */
    @Test
    public void job77_smsCodeLogin() {
        server.answer(LOGIN, user("7701"));
        LoginCodeActivity login = openLogin(true);
        // The third argument is the check-account answer: "1" (account exists) leads to code type
        // 8 here, while "0" in the registration test leads to type 2.
        codeLogin(login, "13800007701", "1", "1234");
        assertEquals("13800007701", server.last(CHECK_ACCOUNT).param("tel"));
        assertEquals("13800007701", server.last(SEND_CODE).param("tel"));
        assertEquals("8", server.last(SEND_CODE).param("codeType"));
        // Right after sending, the resend button is disabled, so a second tap cannot request
        // another code.
        assertFalse("the resend waits", login.findViewById(R.id.send_code_tv).isEnabled());
        // settle returns the recorded LOGIN call; the session and finishing checks follow it
        // because both depend on the response being handled.
        BackendServer.Call call = settle(LOGIN);
        assertEquals("13800007701", call.param("tel"));
        assertEquals("1234", call.param("verifyCode"));
        assertEquals("8", call.param("codeType"));
        assertEquals("7701", UserSessionManager.getCustomerId());
        assertTrue(login.isFinishing());
        String center = path(UserApi.class, "queryCustomerCenter");
        // The account query happens on the home screen after the login page finishes, so it is
        // awaited by polling the recorded calls for the new id.
        waitUntil("the home screen loads the account (EVENT_LOGIN_IN)",
                () -> server.calls(center).stream().anyMatch(c -> "7701".equals(c.param("customerId"))));
    }

    /** Job 78: WeChat is not installed here; the authorization the SDK reports logs the WeChat account in. */
    @Test
    public void job78_wechatLogin() {
        // "1" marks the WeChat account as known; queryUserId supplies 7801, which the login then
        // carries as customerId.
        server.answer(CHECK_ACCOUNT, ok("\"1\""));
        server.answer(path(UserApi.class, "queryUserId"), ok("{\"customerId\":\"7801\"}"));
        server.answer(LOGIN, user("7801"));
        LoginCodeActivity login = openLogin(true);
        // Tapping the WeChat icon only produces the not-installed toast, so the authorization is
        // delivered below by calling the listener directly.
        tap(login.findViewById(R.id.iv_wechat));
        assertEquals("开心约玩提示:您未安装微信", ShadowToast.getTextOfLatestToast());

        Map<String, String> info = new HashMap<>();
        info.put("openid", "wx-7801");
        info.put("name", "微信用户");
        // The listener gets the platform, an action code of 2 and the profile map; openid becomes
        // wechatOpenId in both requests.
        new LoginCodeAuthListener(login).onComplete(SHARE_MEDIA.WEIXIN, 2, info);
        assertEquals("wx-7801", waitForCall(CHECK_ACCOUNT).param("wechatOpenId"));
        BackendServer.Call call = settle(LOGIN);
        assertEquals("wx-7801", call.param("wechatOpenId"));
        // Only the open id of the reporting platform is sent; the QQ field stays absent.
        assertNull(call.param("qqOpenId"));
        assertEquals("7801", call.param("customerId"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("7801", UserSessionManager.getCustomerId());
    }

    /** Job 79: the login page asks to accept the privacy policy; accepting is kept, so it asks no more. */
    @Test
    public void job79_acceptPrivacy() {
        // false leaves the privacy prompt unaccepted, so the login page shows it.
        LoginCodeActivity login = openLogin(false);
        assertTrue(dialogTexts().contains("个人信息保护指引"));
        clickInDialog("同意");
        assertTrue(dialogTexts().isEmpty());
        assertTrue(Hawk.get("PRIVACY_DIALOG_IS_CONFIRM_CLICKED", false));
        assertFalse(login.isFinishing());
        // Relaunching the page checks that the stored acceptance, not this activity's state, keeps
        // the dialog away.
        launch(LoginCodeActivity.class, new Intent(login, LoginCodeActivity.class));
        assertTrue(dialogTexts().isEmpty());
    }
}
