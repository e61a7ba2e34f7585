package com.quatatec.plus.statistic.config;

/** The type of the page currently shown (the dynamic list sets 8). */
public class PageConfig {

    public static int type;

    public static void setType(int type) {
        PageConfig.type = type;
    }
}
