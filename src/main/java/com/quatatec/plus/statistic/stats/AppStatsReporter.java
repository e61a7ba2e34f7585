package com.quatatec.plus.statistic.stats;

import android.content.Context;
import android.text.TextUtils;

import com.quatatec.plus.statistic.tracking.UserTracker;

/** Starts the main screen's statistics: the signed-in user, if any, is given to the SDK. */
public class AppStatsReporter {

    private static final AppStatsReporter INSTANCE = new AppStatsReporter();

    public static AppStatsReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String customerId) {
        if (!TextUtils.isEmpty(customerId)) {
            UserTracker.getInstance().setUserId(context, customerId);
        }
    }
}
