/*
 * Static helpers read and write typed values in one SharedPreferences file named "voice". The
 * first call of any method opens the file with the Context it is given and caches it in a static
 * field, so later calls ignore their Context. Getters return the stored value, or the default
 * passed as req. The plain put methods save with apply; the ones ending in 2 save with commit.
 */
package com.cybetra.yami.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class VoicePreferences {
    /**
     * Set on first use and never reset, so every method and every caller shares this one instance.
     */
    private static SharedPreferences prefs;
    private static String prefsName = "voice";

    public static boolean getBoolean(Context context, String key, boolean req) {
        if (prefs == null) {
            // Mode 0 is Context.MODE_PRIVATE, so the file belongs only to this app.
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        // Returns req when the key is missing. A key saved under another type throws
        // ClassCastException instead.
        return prefs.getBoolean(key, req);
    }

    public static void putBoolean(Context context, String key, boolean req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting a result.
        prefs.edit().putBoolean(key, req).apply();
    }

    public static String getString(Context context, String key, String req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        return prefs.getString(key, req);
    }

    public static void putString(Context context, String key, String req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        prefs.edit().putString(key, req).apply();
    }

    public static int getInt(Context context, String key, int req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        return prefs.getInt(key, req);
    }

    public static void putInt(Context context, String key, int req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        prefs.edit().putInt(key, req).apply();
    }

    public static Float getFloat(Context context, String key, float req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        return Float.valueOf(prefs.getFloat(key, req));
    }

    public static void putFloat(Context context, String key, float req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        prefs.edit().putFloat(key, req).apply();
    }

    public static Long getLong(Context context, String key, long req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        return Long.valueOf(prefs.getLong(key, req));
    }

    public static void putLong(Context context, String key, long req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        prefs.edit().putLong(key, req).apply();
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        // The returned set must not be modified by the caller, because SharedPreferences may hand
        // back its own instance.
        return prefs.getStringSet(key, req);
    }

    public static void putStringSet(Context context, String key, Set<String> req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        prefs.edit().putStringSet(key, req).apply();
    }

    public static void remove(Context context, String key) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        // Removing a key that is absent changes nothing.
        prefs.edit().remove(key).apply();
    }

    /** Like putBoolean, but written to disk before returning (commit). */
    public static void putBoolean2(Context context, String key, boolean req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        // commit blocks the calling thread until the write finishes, and its boolean result is not
        // passed back to the caller.
        prefs.edit().putBoolean(key, req).commit();
    }

    /** Like putInt, but written to disk before returning (commit). */
    public static void putInt2(Context context, String key, int req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        prefs.edit().putInt(key, req).commit();
    }

    /** Like putString, but written to disk before returning (commit). */
    public static void putString2(Context context, String key, String req) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, 0);
        }
        prefs.edit().putString(key, req).commit();
    }
}
