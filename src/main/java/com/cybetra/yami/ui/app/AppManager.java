/*
 * Finishes every activity the tracker currently holds.
 */
package com.cybetra.yami.ui.app;

import android.app.Activity;

/**
 * Closes the app's open activities (those ActivityTracker keeps).
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void finishAllActivity() {
        // Iterates the tracker's copy, so removals by destroy callbacks cannot disturb the loop.
        for (Activity activity : ActivityTracker.getInstance().getActivities()) {
            // Skips activities already finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
