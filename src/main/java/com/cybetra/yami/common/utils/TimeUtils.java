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
                long lastDate = Hawk.get("SERVER_DATE_TIMESTAMP", 0L);
                if ((t.timestamp > lastDate && !DateUtils.isSameDay(t.timestamp, lastDate)) || lastDate == 0) {
                    Hawk.put("FIRST_RECHARGE_DIALOG_SHOWED_THIS_TIME" + UserSessionManager.getCustomerId(), false);
                    Hawk.put("FIRST_RECHARGE_DIALOG_SHOW_COUNT" + UserSessionManager.getCustomerId(), 0);
                }
                Hawk.put("SERVER_DATE_TIMESTAMP", t.timestamp);
                DressUpDataManager.getInstance().setTimeOffset(System.currentTimeMillis() - t.timestamp);
            }

            @Override
            protected void onError(String msg) {
            }
        });
    }
}
