package com.cybetra.yami.common.utils;

/**
 * The game presenters' view of the session: the user's sex, uid and customer id
 * (UserSessionManager).
 */
public class VoiceUtils {

    public static int getSex() {
        return UserSessionManager.getSex();
    }

    public static String getUId() {
        return UserSessionManager.getUid();
    }

    public static String getUserId() {
        return UserSessionManager.getCustomerId();
    }
}
