package com.cybetra.yami.common.utils;

/**
 * The game and exchange screens' name for UserSessionManager: the same static session methods.
 */
public class UserSession extends UserSessionManager {
}
