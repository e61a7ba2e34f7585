package com.quatatec.plus.statistic.onekeylogin;

/** Whether the one-key login SDK could open its auth page (ShanYan OpenLoginAuthListener). */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
