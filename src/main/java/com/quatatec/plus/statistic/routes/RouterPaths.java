/*
 * Route constants for two web pages, taken from H5Config addresses.
 */
package com.quatatec.plus.statistic.routes;

import com.quatatec.plus.statistic.config.H5Config;

public interface RouterPaths {

    String RECHARGE_ARGUMENT = H5Config.RECHARGE_AGREEMENT_URL;
    String HELP_CENTER = H5Config.HELP_CENTER_URL;
}
