package com.chuanglan.shanyan_sdk.listener;

/** Result of the one-key login SDK's phone-info pre-fetch (ShanYan GetPhoneInfoListener). */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
