package com.cybetra.yami.common.base;

/**
 * What every screen offers its presenter: the page it was opened from (for tracking) and the
 * generic retry, event and error callbacks. All have a do-nothing default.
 */
public interface BaseView {

    default String getSourcePage() {
        return "";
    }

    default void onRetry() {
    }

    default void onEvent(String eventCode, String eventMsg) {
    }

    default void onError(String errorMsg) {
    }
}
