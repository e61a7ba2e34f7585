package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Daily sign-in state: isPop 1 shows the popup, seriesDay is the days signed in a row.
 */
public class SignInEntity extends BaseBean {

    private int isPop;
    private int seriesDay;

    public int getIsPop() {
        return isPop;
    }

    public int getSeriesDay() {
        return seriesDay;
    }
}
