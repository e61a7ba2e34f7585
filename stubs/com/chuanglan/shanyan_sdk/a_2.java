// Stand-in for the ShanYan one-key login SDK's manager (minified name a_2): one-key login can't be had
// here, so init, phone info and the auth page all answer "not available" (code 1023) and the app falls
// back to its own SMS-code login.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class a_2 {
    public static final int CODE_NOT_AVAILABLE = 1023;
    private static final String NOT_AVAILABLE = "{\"innerDesc\":\"one-key login is not available\"}";

    private static a_2 instance;

    /** The auth page configs last set (portrait, landscape). */
    public ShanYanUIConfig portraitConfig;
    public ShanYanUIConfig landscapeConfig;

    /** getInstance() */
    public static a_2 b() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** init(context, appId, callback) */
    public void a(Context context, String appId, InitListener callback) {
        callback.getInitStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
    }

    /** getPhoneInfo(callback) */
    public void a(GetPhoneInfoListener callback) {
        callback.getPhoneInfoStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
    }

    /** setAuthThemeConfig(portrait, landscape) */
    public void a(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    /** openLoginAuth(isFinish, openListener, loginListener): the auth page can't open. */
    public void a(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
    }

    /** finishAuthActivity(): no auth page is ever open. */
    public void a() {
    }
}
