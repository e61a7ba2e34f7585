// Stand-in for the Reyun tracking SDK: keeps what it is given; nothing is sent.
package com.reyun.tracking.sdk;

import android.app.Application;

public class Tracking {
    public static String appKey;
    public static String channelId;
    public static String registeredAccountId;
    public static String loggedInAccountId;
    public static boolean running;

    public static void initWithKeyAndChannelId(Application application, String key, String channel) {
        appKey = key;
        channelId = channel;
        running = true;
    }

    public static void setRegisterWithAccountID(String accountId) {
        registeredAccountId = accountId;
    }

    public static void setLoginSuccessBusiness(String accountId) {
        loggedInAccountId = accountId;
    }

    public static void exitSdk() {
        running = false;
    }
}
