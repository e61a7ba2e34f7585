package com.cybetra.yami.ui.user.module.juvenile;

import com.cybetra.yami.R;
import com.cybetra.yami.ui.user.activity.SystemSettingActivity;
import com.cybetra.yami.ui.user.activity.UserTestBase;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 95 of JOBS.md (juvenile mode from the settings) and the password screens the home prompt (job 18) opens. */
public class JuvenileJobsTest extends UserTestBase {

    /** Job 95: settings → juvenile mode: a four-digit password turns it on; the next visit opens the screen that turns it off. */
    @Test
    public void job95_setPasswordFromSettings() {
        signIn("9501");
        SystemSettingActivity settings = open(SystemSettingActivity.class);
        tap(settings.findViewById(R.id.tv_setting_juvenile));
        JuvenileProtectionSetActivity set = follow(settings, JuvenileProtectionSetActivity.class);
        set.pwEt.setText("25");
        assertFalse(set.ivNext.isEnabled());
        set.pwEt.setText("2580");
        assertTrue(set.ivNext.isEnabled());
        tap(set.ivNext);
        assertEquals("2580", Hawk.get("JuvenileProtectionPWD_9501"));
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        tap(settings.findViewById(R.id.tv_setting_juvenile));
        follow(settings, JuvenileProtectionCloseActivity.class);
    }

    /** The prompt's password screen: the second entry must match the first before the password is kept. */
    @Test
    public void promptPasswordMustBeEnteredTwice() {
        signIn("1802");
        JuvenileProtectionPwdActivity pwd = open(JuvenileProtectionPwdActivity.class);
        pwd.mPwEt.setText("1357");
        tap(pwd.ivNext);
        assertEquals(android.view.View.VISIBLE, pwd.llStep2.getVisibility());
        pwd.pwEt2.setText("1358");
        tap(pwd.sureIv);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(Hawk.get("JuvenileProtectionPWD_1802"));
        pwd.pwEt2.setText("1357");
        tap(pwd.sureIv);
        assertEquals("1357", Hawk.get("JuvenileProtectionPWD_1802"));
        assertTrue(pwd.isFinishing());
    }

    /** The close screen refuses a wrong password and turns the mode off with the right one. */
    @Test
    public void closeNeedsTheRightPassword() {
        signIn("1803");
        Hawk.put("JuvenileProtectionPWD_1803", "4826");
        JuvenileProtectionCloseActivity close = open(JuvenileProtectionCloseActivity.class);
        close.pwEt.setText("4827");
        tap(close.ivNext);
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(close.isFinishing());
        close.pwEt.setText("4826");
        tap(close.ivNext);
        assertEquals("青少年模式已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(Hawk.contains("JuvenileProtectionPWD_1803"));
        assertTrue(close.isFinishing());
    }
}
