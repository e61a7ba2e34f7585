package com.quatatec.plus.statistic.constants;

import com.quatatec.plus.statistic.config.H5Config;

/** H5 pages of the mine tab. */
public interface PageUrls {

    String nobleUrl = H5Config.NOBLE_URL;
    String signInUrl = H5Config.SIGN_URL;
    String turntableUrl = H5Config.TURNTABLE_URL;
}
