package com.quatatec.niudataplus;

import android.app.Application;

import com.quatatec.plus.statistic.core.SdkManager;
import com.quatatec.plus.statistic.core.StatisticConfig;
import com.quatatec.plus.statistic.upload.EventUploader;

/** Entry of the statistics SDK: initializes it and sends the events that waited for it. */
public class DataReporter {

    public static void init(Application application, boolean debug, String channel, String deviceId, String appVersion) {
        StatisticConfig config = new StatisticConfig();
        config.debug = debug;
        config.channel = channel;
        config.deviceId = deviceId;
        config.appVersion = appVersion;
        SdkManager.getInstance().init(application, config);
        EventUploader.getInstance().flush();
    }
}
