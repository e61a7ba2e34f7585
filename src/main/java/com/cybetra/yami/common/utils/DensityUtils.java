/*
 * Converts between dp and px and reads screen facts, each from the display metrics of a context or
 * of the system. Conversions multiply or divide by density and round to the nearest pixel. Most
 * public conversion names forward to one of the two dp2px overloads. The two static fields hold
 * state shared by every caller of isDoubleClick, which remembers the last tab index tapped and
 * when.
 */
package com.cybetra.yami.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.app.Activity;

/**
 * Screen sizes and dp/px conversion. The one-argument conversions use the system's display
 * metrics; the others the given context's.
 */
public class DensityUtils {
    /**
     * Starts at -1, so a first tap on index 0 or above is never a double tap.
     */
    private static int lastClickIndex = -1;
    private static long lastClickTime;

    public static int dp2px(float dp) {
        // Uses system metrics, which are independent of any app resource overrides; 16dp at
        // density 3.0 gives 48px, and 10dp at 2.75 gives 27.5, rounded to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        // 100px at density 3.0 gives 33.3, rounded to 33dp.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // When the platform dimen cannot be found, 24dp converted with this context's density is
        // used instead.
        return id > 0 ? resources.getDimensionPixelSize(id) : dp2px(context, 24);
    }

    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /** True when the window has a display cutout (notch). */
    public static boolean hasNotch(Context context) {
        // Cutout data exists only from API 28 and only for an activity's window; any other context
        // gives false.
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decor = ((Activity) context).getWindow().getDecorView();
            // Insets are null before the view is attached, so calling too early reports no notch.
            if (decor.getRootWindowInsets() != null) {
                DisplayCutout cutout = decor.getRootWindowInsets().getDisplayCutout();
                return cutout != null && !cutout.getBoundingRects().isEmpty();
            }
        }
        return false;
    }

    public static boolean isTablet(Context context) {
        // Masks out the size bits; both the large and xlarge size classes count.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** True for screens taller than 2:1. */
    public static boolean isTallScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 1080x2340 is tall (2340 > 2160), but 1080x1920 is not; in landscape, height is below
        // width and the result is false.
        return metrics.heightPixels > metrics.widthPixels * 2;
    }

    /** True when the same tab index was tapped again within 500 ms. */
    public static boolean isDoubleClick(int index) {
        long now = SystemClock.elapsedRealtime();
        // Elapsed-realtime clock, so changes to the wall clock do not affect the 500 ms window; a
        // tap on another index resets the pair.
        boolean doubled = index == lastClickIndex && now - lastClickTime < 500;
        lastClickIndex = index;
        lastClickTime = now;
        return doubled;
    }
}
