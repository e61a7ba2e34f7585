/*
 * Gives other names to three H5Config addresses: the activity page, user agreement and privacy
 * policy.
 */
package com.quatatec.plus.statistic.config;

public interface UrlConfig {

    String jumpUrl = H5Config.ACTIVITY_URL;
    String userAgreementUrl = H5Config.USER_AGREEMENT_URL;
    String privacyPolicyUrl = H5Config.PRIVACY_POLICY_URL;
}
