package com.quatatec.plus.statistic.network2;

import okhttp3.HttpUrl;

/**
 * Supplies an {@link HttpUrl}.
 */

public interface UrlProvider {
    /**
     * No rule here on caching or null; each call may return a different URL.
     */
    HttpUrl getUrl();
}
