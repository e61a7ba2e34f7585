package com.cybetra.yami.common.utils;

import android.app.Activity;

import com.cybetra.yami.ui.app.ActivityTracker;

/**
 * Takes a closing screen off the list of open ones (ActivityTracker).
 */
public class ActivityStackUtils {

    public static void removeActivity(Activity activity) {
        ActivityTracker.getInstance().onActivityDestroyed(activity);
    }
}
