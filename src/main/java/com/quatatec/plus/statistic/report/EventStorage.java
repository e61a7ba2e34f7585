/*
 * Wraps a private SharedPreferences file named "xn_statistic", storing and reading strings,
 * booleans and longs by key for the statistics reporters. Writes use apply, so they reach disk
 * asynchronously but are visible to reads in this process at once.
 */
package com.quatatec.plus.statistic.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.cybetra.yami.ui.app.App;

/** The statistics SDK's saved values (install flag, dates, times, uuid), kept in preferences. */
public class EventStorage {

    private final SharedPreferences prefs;

    EventStorage(Context context) {
        prefs = context.getSharedPreferences("xn_statistic", Context.MODE_PRIVATE);
    }

    /**
     * Built from the application context of App, so callers need no Context of their own.
     */
    static EventStorage create() {
        return new EventStorage(App.getContext());
    }

    public void encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }
}
