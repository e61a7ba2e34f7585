/*
 * Gives other names to the H5Config addresses of the user agreement and privacy policy.
 */
package com.quatatec.plus.statistic.config;

public interface WebPages {

    String USER_AGREEMENT = H5Config.USER_AGREEMENT_URL;
    String PRIVACY_POLICY = H5Config.PRIVACY_POLICY_URL;
}
