package com.cybetra.yami.common.utils;

import android.app.Activity;
import android.os.SystemClock;

import java.lang.ref.Reference;
import java.util.regex.Pattern;

/**
 * Guards against repeated taps, plus the activity and phone-number checks click handlers make.
 */
public class ClickUtils {
    private static final long DEFAULT_INTERVAL = 500;
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static long lastClickTime;

    /** True when the previous tap was less than interval ms ago; the tap is recorded either way. */
    public static boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < interval;
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static boolean isDoubleClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static boolean isRepeatClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static boolean isClickWithin(long interval) {
        return isFastClick(interval);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** True when the reference is empty or its activity is finishing or destroyed. */
    public static boolean isActivityGone(Reference<? extends Activity> ref) {
        return ref == null || isActivityDestroyed(ref.get());
    }

    public static boolean isRefEmpty(Reference<?> ref) {
        return ref == null || ref.get() == null;
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }
}
