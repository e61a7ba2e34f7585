package com.chuanglan.shanyan_sdk.listener;

/** Result of the one-key login SDK's init (ShanYan InitListener). */
public interface InitListener {
    void getInitStatus(int code, String result);
}
