package com.quatatec.plus.statistic.utils;

/**
 * 工具类
 */
public final class Utils2 {
    /**
     * 私有构造
     */
    private Utils2() {
        // private constructor
    }
}
