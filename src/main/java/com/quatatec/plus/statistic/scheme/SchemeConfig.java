package com.quatatec.plus.statistic.scheme;

/**
 * The app's own link scheme: scheme://host/path?params, e.g. yami://com.cybetra.yami/jump?url=...
 * innerScheme marks links meant only for pages opened inside the app; both are handled by
 * DeepLinkHandler.
 */
public interface SchemeConfig {

    String scheme = "yami";

    String innerScheme = "yamiinner";

    String host = "com.cybetra.yami";
}
