package com.quatatec.plus.statistic.textcheck;

/**
 * Result of a text content check. The checker calls onCheckSucceed or onCheckFailed; implementors
 * name the pair onCheckSucceed/onCheckFailed, onSuccess/onFailed or onPass/onReject, so each other
 * pair is reached from the first by default.
 */
public interface TextCheckListener {

    default void onCheckSucceed() {
        onSuccess();
        onPass();
    }

    default void onCheckFailed(int code, String message, String detail) {
        onFailed(code, message, detail);
        onReject(code, message, detail);
    }

    default void onSuccess() {
    }

    default void onFailed(int code, String message, String detail) {
    }

    default void onPass() {
    }

    default void onReject(int code, String message, String detail) {
    }
}
