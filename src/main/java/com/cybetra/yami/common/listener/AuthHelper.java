package com.cybetra.yami.common.listener;

/**
 * State of the real-name authentication component: init() starts a new authentication.
 */
public class AuthHelper {
    public boolean started;

    public void init() {
        started = true;
    }
}
