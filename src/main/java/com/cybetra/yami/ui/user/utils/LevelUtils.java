package com.cybetra.yami.ui.user.utils;

import android.graphics.drawable.Drawable;

/** The level badge of a chat message's sender. */
public class LevelUtils {

    public static Drawable getLevelBackground(int grade) {
        return LevelDrawableUtils.getLevelBackground(grade);
    }
}
