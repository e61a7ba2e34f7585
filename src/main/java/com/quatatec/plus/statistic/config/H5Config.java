/*
 * Each H5 page address is a fixed path appended to EnvironmentSwitcher.h5Url. The values are set
 * when this interface is initialized and don't follow any later change to h5Url.
 */
package com.quatatec.plus.statistic.config;

import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.scheme.SchemeConfig;

/** Addresses of the H5 pages, on the current environment's H5 host. */
public interface H5Config {

    String SIGN_URL = EnvironmentSwitcher.h5Url + "/app/sign/index";
    String NOBLE_URL = EnvironmentSwitcher.h5Url + "/app/noble/index";
    String TURNTABLE_URL = EnvironmentSwitcher.h5Url + "/app/turntable/index";
    String FANS_MEDAL_URL = EnvironmentSwitcher.h5Url + "/app/medal/fans";
    String ACTIVITY_URL = EnvironmentSwitcher.h5Url + "/app/activity/index";
    String CHANGE_IDENTITY_URL = EnvironmentSwitcher.h5Url + "/app/identity/change";
    String FREE_DATE_URL = EnvironmentSwitcher.h5Url + "/app/date/free";
    /**
     * Ends at "type=" so a caller appends the type number; for example, WebUrls appends 5 to get
     * "/app/rank/index?type=5" on the H5 host.
     */
    String RANKING_URL = EnvironmentSwitcher.h5Url + "/app/rank/index?type=";
    String USER_AGREEMENT_URL = EnvironmentSwitcher.h5Url + "/app/protocol/userAgreement";
    String PRIVACY_POLICY_URL = EnvironmentSwitcher.h5Url + "/app/protocol/privacyPolicy";
    String RECHARGE_AGREEMENT_URL = EnvironmentSwitcher.h5Url + "/app/protocol/recharge";
    String SKILL_AVATAR_AGREEMENT_URL = EnvironmentSwitcher.h5Url + "/app/protocol/skillAvatar";
    String HELP_CENTER_URL = EnvironmentSwitcher.h5Url + "/app/help/center";

    /** Prefix of an in-app link that opens the H5 page given after it. */
    String JUMP = SchemeConfig.scheme + "://" + SchemeConfig.host + "/jump?url=";
}
