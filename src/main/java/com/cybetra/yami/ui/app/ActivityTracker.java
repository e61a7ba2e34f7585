/*
 * Registered as lifecycle callbacks, it adds each activity on create and drops it on destroy, and
 * records the last resumed one. Destroying the front activity clears that record, so
 * getCurrentActivity falls back to the newest activity still alive.
 */
package com.cybetra.yami.ui.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities, in the order they were created, and the one in front.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * In creation order; a recreated activity is a new instance added at the end.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Not cleared on pause, so it stays set while the app is in the background.
     */
    private Activity currentActivity;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** The resumed activity, else the last one created; null when none is open. */
    public Activity getCurrentActivity() {
        if (currentActivity != null) {
            return currentActivity;
        }
        // Example: with [A, B], B resumed and then B destroyed, this returns A.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public List<Activity> getActivities() {
        // A copy, so callers can finish activities while iterating without destroy callbacks
        // changing the list under them.
        return new ArrayList<>(activities);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
