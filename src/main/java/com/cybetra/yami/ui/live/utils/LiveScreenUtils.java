package com.cybetra.yami.ui.live.utils;

import android.content.res.Resources;

/** Screen size for the room and camera screens. */
public class LiveScreenUtils {

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
