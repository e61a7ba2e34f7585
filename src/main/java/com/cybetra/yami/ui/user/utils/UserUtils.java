package com.cybetra.yami.ui.user.utils;

/**
 * Result callbacks of the user's actions (1 success, 2 failure).
 */
public class UserUtils {

    public interface ResultCallback {
        void onResult(int result);
    }

    /**
     * The result of a comment or reply sent.
     */
    public interface Callback extends ResultCallback, CommonCallbacks.ResultCallback {
    }
}
