package com.quatatec.plus.statistic.onekey;

/** Result of the one-key login SDK's init (ShanYan InitListener). */
public interface OneKeyInitCallback {
    void onResult(int code, String result);
}
