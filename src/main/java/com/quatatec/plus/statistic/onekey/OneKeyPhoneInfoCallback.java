package com.quatatec.plus.statistic.onekey;

/** Result of the one-key login SDK's phone-info pre-fetch (ShanYan GetPhoneInfoListener). */
public interface OneKeyPhoneInfoCallback {
    void onResult(int code, String result);
}
