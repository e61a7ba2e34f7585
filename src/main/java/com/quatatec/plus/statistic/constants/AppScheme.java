package com.quatatec.plus.statistic.constants;

import com.quatatec.plus.statistic.scheme.SchemeConfig;

/** The app's link scheme and host (SchemeConfig). */
public interface AppScheme {

    String scheme = SchemeConfig.scheme;

    String host = SchemeConfig.host;
}
