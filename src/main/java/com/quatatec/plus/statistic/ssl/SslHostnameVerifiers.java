package com.quatatec.plus.statistic.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * Hostname verification of the API client: the platform's standard check.
 */
public class SslHostnameVerifiers {

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
