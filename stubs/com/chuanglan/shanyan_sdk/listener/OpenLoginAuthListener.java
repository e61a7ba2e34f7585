package com.chuanglan.shanyan_sdk.listener;

/** Whether the one-key login SDK could open its auth page (ShanYan OpenLoginAuthListener). */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
