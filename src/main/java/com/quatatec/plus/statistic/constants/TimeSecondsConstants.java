package com.quatatec.plus.statistic.constants;

/**
 * 时间存储单位
 */
public interface TimeSecondsConstants {
    /**
     * 秒
     */
    int SECOND = 1;
    /**
     * 秒换算为分 - 60秒
     */
    int MINUTE = 60;
    /**
     * 秒换算为为 - 60 * 60 秒
     */
    int HOUR = 3600;
    /**
     * 秒换算为天 - 24 *60 *60 秒
     */
    int DAY = 86400;
}
