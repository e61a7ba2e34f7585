package com.chuanglan.shanyan_sdk.listener;

/** Result of a one-key login on the SDK's auth page (ShanYan OneKeyLoginListener). */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
