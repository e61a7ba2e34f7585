package com.cybetra.yami.ui.user.utils;

/**
 * Small callbacks shared by the screens.
 */
public interface CommonCallbacks {

    /**
     * 1 success, 2 failure.
     */
    interface ResultCallback {
        void onResult(int result);
    }

    /**
     * An animation has ended.
     */
    interface AnimationCallback {
        void callback();
    }
}
