package com.cybetra.yami.common.fengkong.enumbean;

/**
 * The user's role for the risk checks: a host (anchor, companion or big V) or a plain user.
 */
public enum UserRoleEnum {
    HOST,
    USER
}
