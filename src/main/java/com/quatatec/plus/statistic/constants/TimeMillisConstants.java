/*
 * Millisecond counts for common time units, each built by multiplying up from 1000 ms per second;
 * DAY is 86,400,000, which fits in an int, but DAY times 25 or more in int arithmetic overflows.
 */
package com.quatatec.plus.statistic.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TimeMillisConstants {
    /**
     * Source-retention marker with no members, dropped at compile time, so it checks nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeMillisUnit {
    }

    /**
     * 时间存储单位毫秒
     */
    public static final int MILLISECOND = 1;
    /**
     * 转化为  - 秒1000毫秒
     */
    public static final int SECOND = 1000;
    /**
     * 转化为 - 分 1000 * 60毫秒
     */
    public static final int MINUTE = 1000 * 60;
    /**
     * 转化为 - 小时 1000 * 60 * 60毫秒
     */
    public static final int HOUR = 1000 * 60 * 60;
    /**
     * 转化为 - 天 1000 * 60 * 60 * 24毫秒
     */
    public static final int DAY = 1000 * 60 * 60 * 24;
}
