/*
 * Gives the fans medal page address from H5Config as a constant.
 */
package com.quatatec.plus.statistic.scheme;

import com.quatatec.plus.statistic.config.H5Config;

public interface H5Url {

    String fansMedalUrl = H5Config.FANS_MEDAL_URL;
}
