// Stand-in for MVPArms' AppManager (minified name d): keeps the app's activities in order, hands the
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

public class d {
    public static final String APPMANAGER_MESSAGE = "appmanager_message";

    /** HandleListener: handles the Messages the AppManager receives. */
    public interface a_2 {
        void a(d appManager, Message message);
    }

    private static d instance;

    private Application application;
    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;
    private a_2 handleListener;

    public static d getAppManager() {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    /** Posts a Message to the AppManager. */
    public static void post(Message message) {
        EventBus.getDefault().post(message, APPMANAGER_MESSAGE);
    }

    /** Starts tracking the application's activities and listening for Messages. */
    public d init(Application application) {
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

    public void setHandleListener(a_2 listener) {
        handleListener = listener;
    }

    @Subscriber(tag = APPMANAGER_MESSAGE, mode = ThreadMode.MAIN)
    void onReceive(Message message) {
        if (handleListener != null) {
            handleListener.a(this, message);
        }
    }

    /** getCurrentActivity: the resumed activity, on which dialogs are shown. */
    public Activity c() {
        return currentActivity;
    }

    /** getTopActivity: the resumed activity, else the last one created. */
    public Activity e() {
        if (currentActivity != null) {
            return currentActivity;
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** findActivity(class) */
    public Activity b(Class<?> activityClass) {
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

    /** startActivity(intent): from the top activity, else as a new task from the application. */
    public void a(Intent intent) {
        Activity top = e();
        if (top != null) {
            top.startActivity(intent);
        } else {
            application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
