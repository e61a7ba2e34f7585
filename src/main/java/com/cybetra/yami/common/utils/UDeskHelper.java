package com.cybetra.yami.common.utils;

import android.content.Context;

/**
 * The customer-service chat session: init opens it for the current user, logout closes it.
 */
public class UDeskHelper {
    private static Context appContext;
    private static String customerId;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        customerId = UserSessionManager.getCustomerId();
    }

    public static void logout() {
        appContext = null;
        customerId = null;
    }
}
