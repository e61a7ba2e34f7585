package com.quatatec.plus.statistic.page;

import com.quatatec.plus.statistic.config.PageConfig;

/** Records the type of the page now shown (PageConfig). */
public class PageRecorder {

    public static void record(int type) {
        PageConfig.setType(type);
    }
}
