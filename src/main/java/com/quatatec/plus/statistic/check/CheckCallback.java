package com.quatatec.plus.statistic.check;

/** Result of an image content check (ContentChecker.checkImage). */
public interface CheckCallback {
    void onPass();

    void onReject();
}
