package com.quatatec.plus.statistic.core;

import android.app.Application;
import android.content.Context;

import com.quatatec.plus.statistic.env.EnvironmentSwitcher;

/**
 * The statistics SDK: its settings, its init state, and the user properties (phone, IMEI) the app
 * gives it. Its events go to the app's server under statistic/.
 */
public class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    public StatisticConfig config;
    public Context context;
    public String phone;
    public String imei;
    private final InitState initState = new InitState();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, StatisticConfig config) {
        this.context = application.getApplicationContext();
        this.config = config;
        initState.initialized = true;
    }

    public InitState getInitState() {
        return initState;
    }

    /** Address of a statistics endpoint, e.g. "statistic/uuid". */
    public String url(String path) {
        return EnvironmentSwitcher.baseUrl() + path;
    }
}
