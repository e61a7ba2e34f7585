/*
 * Static wrappers that forward account events to the Tracking SDK: initSdk starts it with the
 * application, an app key and a channel id, registerAccount and onLoginSuccess pass an account id
 * on, and exit shuts it down. trackRegister and setUserId only delegate to those two, so either
 * name reaches the same Tracking call.
 */
package com.quatatec.plus.statistic.analytics;

import android.app.Application;

import com.reyun.tracking.sdk.Tracking;
import com.cybetra.yami.common.utils.ClickUtils2;

public class AnalyticsTracker {


    public static void initSdk(Application application) {
        Tracking.initWithKeyAndChannelId(application, "YOUR_REYUN_APP_KEY", ClickUtils2.getChannel(application));
    }


    public static void registerAccount(String accountId) {
        Tracking.setRegisterWithAccountID(accountId);
    }

    public static void onLoginSuccess(String accountId) {
        Tracking.setLoginSuccessBusiness(accountId);
    }

    /** The account registered (registerAccount). */
    public static void trackRegister(String accountId) {
        registerAccount(accountId);
    }

    /** The account signed in (onLoginSuccess). */
    public static void setUserId(String accountId) {
        onLoginSuccess(accountId);
    }

    public static void exit() {
        Tracking.exitSdk();
    }


}
