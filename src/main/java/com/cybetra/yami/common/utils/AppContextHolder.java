package com.cybetra.yami.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide flags kept across launches, such as the site-wide chat ban (LIVE_IS_GLOBE_BAN) and
 * whether the fans-medal tip has been seen. init(context) is called at start.
 */
public class AppContextHolder {
    private static final String FANS_MEDAL_TIPS_SHOWN = "FANS_MEDAL_TIPS_SHOWN";
    private static AppContextHolder instance;
    private final SharedPreferences prefs;

    private AppContextHolder(Context context) {
        prefs = context.getSharedPreferences("app_flags", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new AppContextHolder(context.getApplicationContext());
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The fans-medal tip shows until the fans medal page has been opened once. */
    public boolean isFansMedalTipsEnabled() {
        return !getBoolean(FANS_MEDAL_TIPS_SHOWN);
    }

    public void onFansMedalClicked() {
        putBoolean(FANS_MEDAL_TIPS_SHOWN, true);
    }
}
