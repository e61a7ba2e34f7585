package com.cybetra.yami.common.utils;

/**
 * The time shown next to a conversation's last message: HH:mm today, 昨天, MM-dd this year,
 * else yyyy-MM-dd.
 */
public class TimeUtils2 {

    public static String formatMsgTime(long time) {
        long now = System.currentTimeMillis();
        if (DateUtils.isSameDay(time, now)) {
            return DateUtils.format(time, "HH:mm");
        } else if (DateUtils.isSameDay(time + 24 * 60 * 60 * 1000L, now)) {
            return "昨天";
        } else if (DateUtils.format(time, "yyyy").equals(DateUtils.format(now, "yyyy"))) {
            return DateUtils.format(time, "MM-dd");
        }
        return DateUtils.format(time, "yyyy-MM-dd");
    }
}
