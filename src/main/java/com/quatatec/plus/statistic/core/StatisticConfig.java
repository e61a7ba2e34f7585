package com.quatatec.plus.statistic.core;

import java.util.ArrayList;
import java.util.List;

/** Settings of the statistics SDK, given to SdkManager.init. */
public class StatisticConfig {

    public boolean debug;
    public String channel;
    public String deviceId;
    public String appVersion;
    /** Activities whose start and stop are not counted. */
    public List<Class> ignoredActivities = new ArrayList<>();
}
