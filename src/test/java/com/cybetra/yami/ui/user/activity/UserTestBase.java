package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.api.UserApi;

import org.robolectric.RuntimeEnvironment;

import support.AppTestBase;

import static server.BackendServer.ok;

/** What the login, account and juvenile tests share: the login flow's paths, taps, typing and a fresh start. */
public abstract class UserTestBase extends AppTestBase {
    public static final String CHECK_ACCOUNT = path(UserApi.class, "checkAccount");
    public static final String SEND_CODE = path(UserApi.class, "requestSmsCode");
    public static final String LOGIN = path(UserApi.class, "quickRegisterOrLogin");

    /** The account a login or registration answers. */
    public static String user(String customerId) {
        return ok("{\"customerId\":\"" + customerId + "\",\"uid\":\"u" + customerId + "\",\"nickName\":\"小" + customerId
                + "\",\"age\":20,\"tokenCode\":\"t" + customerId + "\",\"loginSessionId\":\"s" + customerId + "\"}");
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Opens the screen as a plain startActivity from the app does. */
    public <T extends Activity> T open(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** A fresh install's first start: MainActivity opens the login, which falls back to the SMS-code page. */
    LoginCodeActivity openLogin(boolean privacyAccepted) {
        Hawk.put("PRIVACY_DIALOG_IS_CONFIRM_CLICKED", privacyAccepted);
        VoicePreferences.putBoolean(RuntimeEnvironment.getApplication(), "SP_FIRST_LAUNCH", true);
        return follow(startApp(), LoginCodeActivity.class);
    }

    /** The phone and code typed, the code sent (the phone's account state answered), then the login tapped. */
    void codeLogin(LoginCodeActivity login, String phone, String hasAccount, String code) {
        server.answer(CHECK_ACCOUNT, ok("\"" + hasAccount + "\""));
        type(login, R.id.login_phone_et, phone);
        tap(login.findViewById(R.id.send_code_tv));
        settle(SEND_CODE);
        type(login, R.id.code_et, code);
        tap(login.findViewById(R.id.phone_login_tv));
    }
}
