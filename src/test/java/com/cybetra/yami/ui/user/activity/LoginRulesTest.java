/*
 * Robolectric tests for the refusals and branches of login, sharing UserTestBase with the job
 * tests: input validation, registration of unknown phones and social accounts, the captcha retry,
 * restricted accounts, a declined privacy policy and the one-key path. Each test scripts the
 * backend answers first, since the screens request them as soon as they open or a tap fires.
 * Checks then use the recorded requests, toasts, dialog texts and UserSessionManager. A second
 * server.answer for the same path replaces the first, which lets a test fail one attempt and pass
 * the next.
 */
package com.cybetra.yami.ui.user.activity;

import android.content.Intent;
import android.widget.RadioButton;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.app.MainActivity;
import com.ishumei.captcha.SmCaptcha;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.error;
import static server.BackendServer.ok;

/** The rules and error paths of login (jobs 76-79): input checks, registration, the captcha, restrictions, privacy. */
public class LoginRulesTest extends UserTestBase {

    /** An empty or malformed phone and a short code are refused before anything is sent. */
    @Test
    public void badPhoneAndShortCodeAreRefused() {
        // Nothing has been typed, so the empty phone gets the format toast.
        LoginCodeActivity login = openLogin(true);
        tap(login.findViewById(R.id.send_code_tv));
        assertEquals("手机号格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        // Seven digits not starting with 1 fails the phone check just like an empty field.
        type(login, R.id.login_phone_et, "2380000");
        tap(login.findViewById(R.id.send_code_tv));
        assertEquals("手机号格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        // Neither bad phone reached the backend: no account check was recorded.
        assertNull(server.last(CHECK_ACCOUNT));
        type(login, R.id.login_phone_et, "13800000001");
        // Three digits fails the four-digit code rule even with a valid phone.
        type(login, R.id.code_et, "123");
        tap(login.findViewById(R.id.phone_login_tv));
        assertEquals("请输入正确的4位验证码", ShadowToast.getTextOfLatestToast());
        // Advancing 500 ms gives any delayed request time to be recorded before asserting that
        // none was sent.
        advance(500);
        assertNull(server.last(LOGIN));
    }

    /** A phone without an account gets a registration code (type 2), reserves a customer id, registers and completes its profile. */
    @Test
    public void newPhoneRegistersAndCompletesProfile() {
        // The reserved id 7702 comes from queryUserId and must reappear as customerId in the login
        // call.
        server.answer(path(UserApi.class, "queryUserId"), ok("{\"customerId\":\"7702\"}"));
        server.answer(LOGIN, user("7702"));
        LoginCodeActivity login = openLogin(true);
        // Check-account answer "0" (no account) switches both the code request and the login to
        // code type 2.
        codeLogin(login, "13800007702", "0", "4321");
        assertEquals("2", server.last(SEND_CODE).param("codeType"));
        BackendServer.Call call = settle(LOGIN);
        assertEquals("7702", call.param("customerId"));
        assertEquals("2", call.param("codeType"));
        assertEquals("4321", call.param("verifyCode"));
        assertEquals("7702", UserSessionManager.getCustomerId());

        // After a registration the profile edit page follows instead of the login page simply
        // closing.
        UserEditActivity edit = follow(login, UserEditActivity.class);
        // The default nickname shown is built from the new customer id.
        assertTrue(visibleTexts(edit.getWindow().getDecorView()).contains("小7702"));
        tap(edit.findViewById(R.id.tv_edit_submit));
        // Submitting without a chosen sex is refused with a toast and sends nothing.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        ((RadioButton) edit.findViewById(R.id.rb_edit_female)).setChecked(true);
        type(edit, R.id.et_edit_nick_name, "小雨");
        tap(edit.findViewById(R.id.tv_edit_submit));
        BackendServer.Call profile = settle(path(UserApi.class, "updateProfile"));
        assertEquals("7702", profile.param("customerId"));
        assertEquals("小雨", profile.param("nickName"));
        assertEquals("0", profile.param("sex"));
        // The session user takes the submitted nickname once the update succeeds.
        assertEquals("小雨", UserSessionManager.getCurrentUser().nickName);
        assertTrue(edit.isFinishing());
    }

    /**
     * A risky login (5100) must pass the captcha, which is not available here: it fails and says so. Once a
     * captcha passes (a test's own call), the server confirms its rid and the login is sent again.
     */
    @Test
    public void riskyLoginPassesCaptchaThenRetries() {
        // Error code 5100 is what sends the user to the captcha page.
        server.answer(LOGIN, error(5100, "需要安全验证"));
        LoginCodeActivity login = openLogin(true);
        codeLogin(login, "13800007703", "1", "1111");
        settle(LOGIN);
        ShuMeiCodeActivity captcha = follow(login, ShuMeiCodeActivity.class);
        // The answer is replaced before verifying, so the retried login succeeds where the first
        // failed.
        server.answer(LOGIN, user("7703"));
        // With no passing captcha queued the verification fails; the page stays open and shows the
        // reason.
        tap(captcha.findViewById(R.id.tv_shumei_verify));
        assertTrue(visibleTexts(captcha.getWindow().getDecorView()).contains("验证未通过：验证服务不可用"));
        assertFalse(captcha.isFinishing());
        // passNext makes only the next verification pass, reporting this rid.
        SmCaptcha.passNext("rid-7703");
        tap(captcha.findViewById(R.id.tv_shumei_verify));
        BackendServer.Call check = waitForCall(path(UserApi.class, "checkShumeiCaptcha"));
        assertEquals("rid-7703", check.param("rid"));
        assertTrue(check.param("deviceId").length() > 0);
        // A single captcha check is recorded: the failed attempt never reached the backend.
        assertEquals(1, server.calls(path(UserApi.class, "checkShumeiCaptcha")).size());
        // Two login calls mean the first failed attempt plus the retry after the captcha.
        waitUntil("the login is sent again", () -> server.calls(LOGIN).size() == 2);
        BackendServer.Call retry = settle(LOGIN);
        // The retry is marked with scource 2 and reuses the phone and code typed earlier.
        assertEquals("2", retry.param("scource"));
        assertEquals("13800007703", retry.param("tel"));
        assertEquals("1111", retry.param("verifyCode"));
        assertTrue(captcha.isFinishing());
        assertEquals("7703", UserSessionManager.getCustomerId());
    }

    /** A temporarily restricted account (402) is told until when, with the hotline; nobody is logged in. */
    @Test
    public void restrictedAccountIsTold() {
        server.answer(path(UserApi.class, "queryDictionaryNew"), ok("{\"telephone\":\"400-1\"}"));
        // For code 402 the error message is the time until which login is restricted.
        server.answer(LOGIN, error(402, "2030-01-01 12:00"));
        LoginCodeActivity login = openLogin(true);
        codeLogin(login, "13800007704", "1", "2222");
        settle(LOGIN);
        // Dialog texts are joined with no separator, so the expected text runs the day and the
        // hour together without the space of the error message.
        String notice = String.join("", dialogTexts());
        assertTrue(notice, notice.contains("您的账号在2030-01-0112:00前限制登录"));
        assertTrue(notice, notice.contains("400-1"));
        assertFalse(UserSessionManager.isLoggedIn());
        // The page stays open so the user can try again later.
        assertFalse(login.isFinishing());
    }

    /** Declining the privacy policy closes the login, and the next start does not open it again. */
    @Test
    public void declinedPrivacyClosesLoginForGood() {
        LoginCodeActivity login = openLogin(false);
        clickInDialog("不同意");
        // The decline is kept under its own key, separate from the acceptance key.
        assertTrue(Hawk.get("PRIVACY_DIALOG_IS_CANCEL_CLICKED", false));
        assertTrue(login.isFinishing());
        // The first-launch flag is set again so the next start would normally ask for login.
        VoicePreferences.putBoolean(RuntimeEnvironment.getApplication(), "SP_FIRST_LAUNCH", true);
        MainActivity main = startApp();
        // Every started intent is drained; none may target a login screen.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next.getComponent()).contains("Login"));
        }
    }

    /** A QQ account the server does not know registers with its open id, name and avatar. */
    @Test
    public void newQqAccountRegisters() {
        // "0" means the QQ account is unknown, so the login registers it.
        server.answer(CHECK_ACCOUNT, ok("\"0\""));
        server.answer(LOGIN, user("7805"));
        LoginCodeActivity login = openLogin(true);
        tap(login.findViewById(R.id.iv_qq));
        assertEquals("开心约玩提示:您未安装手机QQ", ShadowToast.getTextOfLatestToast());
        Map<String, String> info = new HashMap<>();
        info.put("openid", "qq-7805");
        info.put("unionid", "qu-7805");
        info.put("name", "企鹅");
        info.put("iconurl", "https://img.test/qq.png");
        new LoginCodeAuthListener(login).onComplete(SHARE_MEDIA.QQ, 2, info);
        assertEquals("qq-7805", waitForCall(CHECK_ACCOUNT).param("qqOpenId"));
        BackendServer.Call call = settle(LOGIN);
        assertEquals("qq-7805", call.param("qqOpenId"));
        assertNull(call.param("wechatOpenId"));
        assertEquals("企鹅", call.param("nickName"));
        // The avatar URL from iconurl is sent under the field heardUrl.
        assertEquals("https://img.test/qq.png", call.param("heardUrl"));
        assertEquals("7805", UserSessionManager.getCustomerId());
        // A newly registered social account is sent on to complete its profile.
        follow(login, UserEditActivity.class);
    }

    /** Where the phone's one-key login is available: its token gives the phone, which logs in by device (one-key path of job 76). */
    @Test
    public void oneKeyLoginWhenAvailable() {
        server.answer(path(UserApi.class, "queryShanyanPhone"), ok("{\"phone\":\"13800007706\"}"));
        server.answer(CHECK_ACCOUNT, ok("\"0\""));
        // The deviceLogin answer reports a registration, which leads to the profile page at the
        // end.
        server.answer(path(UserApi.class, "deviceLogin"), ok("{\"customerId\":\"7706\",\"uid\":\"u7706\",\"age\":18,\"loginOrRegister\":\"REGISTER\",\"nickName\":\"新人\"}"));
        Hawk.put("PRIVACY_DIALOG_IS_CONFIRM_CLICKED", true);
        LoginActivity host = open(LoginActivity.class);
        try {
            // Status 1000 with a token JSON drives the flow: the token buys the phone, the phone
            // is checked, then deviceLogin is called.
            new OneKeyLoginStatusListener().getOneKeyLoginStatus(1000, "{\"token\":\"tk-7706\"}");
            assertEquals("tk-7706", waitForCall(path(UserApi.class, "queryShanyanPhone")).param("token"));
            assertEquals("13800007706", waitForCall(CHECK_ACCOUNT).param("tel"));
            BackendServer.Call call = settle(path(UserApi.class, "deviceLogin"));
            assertEquals("tk-7706", call.param("token"));
            // Because the phone has no account, the source names a one-key registration.
            assertEquals("thirdparty_onekey_register", call.param("source"));
            assertEquals("13800007706", call.param("tel"));
            assertEquals("7706", UserSessionManager.getCustomerId());
            follow(host, UserEditActivity.class);
        } finally {
            // The presenter is a singleton, so its event-bus subscription would outlive this test
            // unless removed even when an assertion fails.
            OneKeyLoginPresenter.getInstance().unregisterEventBus();
        }
    }
}
