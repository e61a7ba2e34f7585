package com.quatatec.plus.statistic.route;

import com.quatatec.plus.statistic.config.H5Config;

public interface RouteKeys {

    /** The skill avatar rules page. */
    String AUTH_SKILL_AVATAR = H5Config.SKILL_AVATAR_AGREEMENT_URL;
}
