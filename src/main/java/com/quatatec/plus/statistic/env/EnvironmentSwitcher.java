package com.quatatec.plus.statistic.env;

import android.content.Context;

/**
 * Where the app's servers are. Every address is a setting (a system property), by default this
 * machine:
 * yami.baseUrl (API, default http://127.0.0.1:8080/), yami.h5Url (H5 pages, default the API
 * address), yami.mqttUrl (MQTT broker, default tcp://127.0.0.1:1883), yami.publicKey (the
 * server's RSA public key, Base64 X.509, with which the sign secret is decrypted) and
 * yami.debugBuild (true for the reduced three-tab build, default false).
 * signSecret and emqPassword are set at start from the splash config.
 */
public class EnvironmentSwitcher {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    public static boolean isDebugBuild;
    public static String h5Url;
    public static String mqttUrl;
    public static String publicKey;
    public static String signSecret;
    public static String emqPassword;

    static {
        reload();
    }

    /** Reads the settings again. */
    public static void init(Context context) {
        reload();
    }

    public static void reload() {
        String base = baseUrl();
        h5Url = System.getProperty("yami.h5Url", base.substring(0, base.length() - 1));
        mqttUrl = System.getProperty("yami.mqttUrl", "tcp://127.0.0.1:1883");
        publicKey = System.getProperty("yami.publicKey", "");
        isDebugBuild = Boolean.parseBoolean(System.getProperty("yami.debugBuild", "false"));
    }

    /** The API base URL, always ending in '/'. */
    public static String baseUrl() {
        String url = System.getProperty("yami.baseUrl", DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }
}
