/*
 * Detects foreground and background transitions by counting started activities and skipping those
 * listed as ignored in the SDK config. On the first counted start it reports install when the
 * stored flag is unset or an upgrade was detected. If more than 30 seconds have passed since the
 * last pause, it also reports app end, alive duration and an app_start event, and stores the start
 * time. It then notifies SessionTracker. When the count drops to zero with nothing resumed, it
 * records the pause time, moves the session state to 2 then 0, and notifies background. Resume and
 * background both report the daily foreground event when today is not yet recorded.
 */
package com.quatatec.plus.statistic.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.quatatec.plus.statistic.bean.XNEventBean;
import com.quatatec.plus.statistic.core.SdkManager;
import com.quatatec.plus.statistic.core.StatisticConfig;
import com.quatatec.plus.statistic.report.Reporter;
import com.quatatec.plus.statistic.report.UuidReporter;
import com.quatatec.plus.statistic.session.SessionTracker;
import com.quatatec.plus.statistic.upgrade.UpgradeChecker;
import com.quatatec.plus.statistic.upload.EventUploader;
import com.quatatec.plus.statistic.util.DateFormatter;
import com.quatatec.plus.statistic.util.ForegroundDateChecker;
import com.quatatec.plus.statistic.util.Logger;

import java.util.HashMap;
import java.util.List;

/**
 * 应用程序 - 激活时监听
 */
public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static volatile AppLifecycleTracker instance;


    /**
     * True from the first counted start until the background transition, so the foreground work
     * runs once per transition rather than once per activity.
     */
    public boolean started = false;
    /**
     * Set on resume and cleared on pause; while it is true, a stop cannot trigger the background
     * transition.
     */
    public boolean resumed = false;

    /**
     * Net number of started minus stopped non-ignored activities; background is declared once it
     * is zero or below.
     */
    public int startedCount = 0;


    /**
     * 判断 Activity 是否为 过滤页面
     */
    public final boolean isIgnoredActivity(Activity activity) {
        if (activity != null) {
            StatisticConfig config = SdkManager.getInstance().config;
            List<Class> ignoredActivities;
            if (config != null) {
                ignoredActivities = config.ignoredActivities;
            } else {
                ignoredActivities = null;
            }
            if (ignoredActivities != null && !ignoredActivities.isEmpty()) {
                // Matching is by exact class name, so a subclass of a listed class is not ignored;
                // a null activity, missing config or empty list also gives false.
                for (Class awhiteList : ignoredActivities) {
                    if (awhiteList != null) {
                        String awhiteListName = awhiteList.getName();
                        String activityName = activity.getClass().getName();
                        if (TextUtils.equals(activityName, awhiteListName)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * OnActivityResume 事件
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (isIgnoredActivity(activity)) return;
        resumed = true;
        // Stores today's date and reports foreground unless the checker says today is already
        // recorded.
        if (!ForegroundDateChecker.isRecordedToday()) {
            String date = DateFormatter.today();
            Reporter.getStorage().encode("xn_key_foreground_date", date);
            Reporter.reportForeground();
        }
    }


    /**
     * OnActivityStarted 事件
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (isIgnoredActivity(activity)) return;
        // Incremented before the started check, so each later activity keeps the count above zero
        // while the app stays in front.
        startedCount++;
        if (!started) {
            started = true;
            Logger.info("回到前台");
            SessionTracker tracker = SessionTracker.getInstance();
            // The flag is saved before reporting, so install is reported only while the stored
            // flag is unset.
            if (!Reporter.getStorage().decodeBool("xn_key_install", false)) {
                Logger.d("--> 上报安装事件");
                Reporter.getStorage().encode("xn_key_install", true);
                Reporter.reportInstall();
            }
            UpgradeChecker upgradeChecker = UpgradeChecker.Holder.INSTANCE;
            // An upgrade reports install again, plus the UUID event, and clears the flag so this
            // runs once per detected upgrade.
            if (upgradeChecker.upgraded) {
                upgradeChecker.upgraded = false;
                Logger.d("------ 版本升级....");
                Logger.d("--> 上报安装事件");
                Reporter.getStorage().encode("xn_key_install", true);
                Reporter.reportInstall();
                Logger.d("--> 上报获取UUID事件");
                UuidReporter.report();
            } else {
                Logger.d("----- 未升级版本....");
            }
            // A static pauseTime of 0 means no background transition has happened in this process.
            Logger.d("--->> 是否为冷启动: " + (SessionTracker.pauseTime == 0L ? "冷启动" : "热启动"));
            // 距上次进入后台超过 30 秒才上报启动
            if (SystemClock.elapsedRealtime() - SessionTracker.pauseTime > 30000L) {
                Reporter.reportAppEnd();
                Logger.d("-->> 上报进程存活时长");
                Reporter.reportAliveDuration();
                Logger.d("--> 上报启动事件");
                HashMap<String, Object> map = new HashMap<>();
                XNEventBean bean = new XNEventBean("start", "app_start");
                bean.putEvent_name("app启动");
                bean.putExtra_Event_Map(map);
                String eventContent = Reporter.formatEvent(bean);
                EventUploader.getInstance().upload(false, eventContent, bean);
                Logger.e("-->>> 记录开始时间: ");
                long startTime = SystemClock.elapsedRealtime();
                Reporter.getStorage().encode("xn_key_start_time", startTime);
            }
            // SessionTracker is notified on every foreground transition, whether or not the
            // 30-second gap passed.
            tracker.onEnterForeground();
            tracker.scheduleTasks();
            tracker.updateState(1);
        }
    }

    /**
     * OnActivityStopped 事件
     */
    @Override
    public void onActivityStopped(Activity activity) {
        if (isIgnoredActivity(activity)) return;
        startedCount--;
        // Requiring resumed false avoids declaring background while another activity is still
        // resumed; started stops a repeated transition.
        if (resumed == false && started && startedCount <= 0) {
            started = false;
            Logger.info("回到后台");
            SessionTracker tracker = SessionTracker.getInstance();
            Logger.d("--> 记录暂停时间....");
            // The static value drives the 30-second check in onActivityStarted, and the stored
            // copy is written separately.
            SessionTracker.pauseTime = SystemClock.elapsedRealtime();
            Logger.e("-->>> 记录暂停时间: ");
            long pauseTime = SystemClock.elapsedRealtime();
            Reporter.getStorage().encode("xn_key_pause_time", pauseTime);
            // State 2 is set before state 0, and both are set before the background notification.
            tracker.updateState(2);
            tracker.updateState(0);
            tracker.onEnterBackground();
            if (!ForegroundDateChecker.isRecordedToday()) {
                String date = DateFormatter.today();
                Reporter.getStorage().encode("xn_key_foreground_date", date);
                Reporter.reportForeground();
            }
        }
    }


    /**
     * OnActivityPaused 事件
     */
    @Override
    public void onActivityPaused(Activity activity) {
        // Only clears the flag; the background decision waits for onActivityStopped.
        if (isIgnoredActivity(activity)) return;
        resumed = false;
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

}
