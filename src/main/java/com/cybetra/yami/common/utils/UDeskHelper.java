package com.cybetra.yami.common.utils;

import android.content.Context;

import cn.udesk.UdeskChatActivity;

/**
 * The customer-service chat session: init opens udesk's chat for the current user, logout closes
 * it.
 */
public class UDeskHelper {
    private static Context appContext;
    private static String customerId;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        customerId = UserSessionManager.getCustomerId();
        UdeskChatActivity.entryChat(appContext, customerId);
    }

    public static void logout() {
        appContext = null;
        customerId = null;
    }
}
