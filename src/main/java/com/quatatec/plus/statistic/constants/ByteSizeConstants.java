package com.quatatec.plus.statistic.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 文件存储单位
 */
public final class ByteSizeConstants {
    /**
     * 数据量单位
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ByteSizeUnit {
    }

    /**
     * 字节B
     */
    public static final int BYTE = 1;
    /**
     * 转化为 - KB 1024字节
     */
    public static final int KB = 1024;
    /**
     * 转化为 - MB 1024KB
     */
    public static final int MB = 1024 * 1024;
    /**
     * 转化为 - GB 1024MB
     */
    public static final int GB = 1024 * 1024 * 1024;
}
