package com.quatatec.plus.statistic.config;

import com.quatatec.plus.statistic.scheme.SchemeConfig;

/** The scheme and host of the app's own links (SchemeConfig). */
public interface ServerAddress {

    String scheme = SchemeConfig.scheme;
    String host = SchemeConfig.host;
}
