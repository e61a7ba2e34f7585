package com.cybetra.yami.common.utils;

import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.ui.payorder.bean.TimeStamp;
import com.orhanobut.hawk.Hawk;

/**
 * The app's day: the server's clock and the turn of the day. specialTimes are the moments (the
 * last minute of the day, HH:mm:ss) at which the heartbeat schedules refresh, so the daily
 * counters reset at midnight as they do at start.
 */
public class TimeUtils {
    public static final String[] specialTimes = new String[60];

    static {
        for (int i = 0; i < 60; i++) {
            specialTimes[i] = String.format(java.util.Locale.US, "23:59:%02d", i);
        }
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String getCurrentDateTime() {
        return DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatTimeAgo(long now, long time) {
        return DateUtils.formatTimeAgo(now, time);
    }

    /**
     * Reads the server's clock again. On a new day the first-recharge popup counters reset, and
     * the clock offset is kept for the dress-up expiry times.
     */
    public static void refresh() {
        new HttpRequestHelper().request(ApiClient.timeApi().getServerTime(), new BaseHttpObserver<TimeStamp>() {
            @Override
            protected void onSuccess(TimeStamp t) {
                applyServerTime(t.timestamp);
            }

            @Override
            protected void onError(String msg) {
            }
        });
    }

    /** Takes the server's time (ms): resets the day's first-recharge popup counters on a new day, returns device minus server time. */
    public static long applyServerTime(long timestamp) {
        long lastDate = Hawk.get("SERVER_DATE_TIMESTAMP", 0L);
        // Counters reset when nothing is stored yet (0) or the server time has moved forward into a
        // new day; a backwards server time never resets them.
        if ((timestamp > lastDate && !DateUtils.isSameDay(timestamp, lastDate)) || lastDate == 0) {
            // 首次启动App || 跨天
            Hawk.put("FIRST_RECHARGE_DIALOG_SHOWED_THIS_TIME" + UserSessionManager.getCustomerId(), false); // 重置本次启动首充弹窗已弹出标记
            Hawk.put("FIRST_RECHARGE_DIALOG_SHOW_COUNT" + UserSessionManager.getCustomerId(), 0); // 重置当日弹窗已弹次数
        }

        // Written after the comparison, so the next launch compares against this run's server time.
        Hawk.put("SERVER_DATE_TIMESTAMP", timestamp); // 保存服务器时间戳

        // 与服务器系统时间校正
        long millis = System.currentTimeMillis() - timestamp;
        // Device time minus server time, e.g. device 1,000,500 ms and server 1,000,000 ms give 500.
        DressUpDataManager.getInstance().setTimeOffset(millis);
        return millis;
    }
}
