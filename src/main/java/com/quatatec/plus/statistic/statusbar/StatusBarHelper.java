package com.quatatec.plus.statistic.statusbar;

import android.content.Context;

public class StatusBarHelper {

    /** Height of the system status bar in pixels, 0 when the system doesn't give one. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
