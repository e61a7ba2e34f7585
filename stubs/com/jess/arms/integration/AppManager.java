// Stand-in for MVPArms' AppManager: keeps the app's activities in order, hands the
// Messages posted to it (post, or the event bus tag "appmanager_message") to its handle listener, and
// starts or finishes activities for that listener.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    public static final String APPMANAGER_MESSAGE = "appmanager_message";

    /** Handles the Messages the AppManager receives. */
    public interface HandleListener {
        void handleMessage(AppManager appManager, Message message);
    }

    private static AppManager instance;

    private Application application;
    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;
    private HandleListener handleListener;

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /** Posts a Message to the AppManager. */
    public static void post(Message message) {
        EventBus.getDefault().post(message, APPMANAGER_MESSAGE);
    }

    /** Starts tracking the application's activities and listening for Messages. */
    public AppManager init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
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
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        EventBus.getDefault().register(this);
        return this;
    }

    public void setHandleListener(HandleListener listener) {
        handleListener = listener;
    }

    @Subscriber(tag = APPMANAGER_MESSAGE, mode = ThreadMode.MAIN)
    void onReceive(Message message) {
        if (handleListener != null) {
            handleListener.handleMessage(this, message);
        }
    }

    /** The resumed activity, on which dialogs are shown. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /** The resumed activity, else the last one created. */
    public Activity getTopActivity() {
        if (currentActivity != null) {
            return currentActivity;
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity findActivity(Class<?> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass() == activityClass) {
                return activity;
            }
        }
        return null;
    }

    /** killActivity(activity) */
    public void c(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /** From the top activity, else as a new task from the application. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
