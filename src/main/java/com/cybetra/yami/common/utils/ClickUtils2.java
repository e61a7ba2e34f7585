/*
 * Reads app, device and network facts from the platform. Each value goes through a null check, a
 * try/catch or both, so an absent value becomes "" or a fixed default. Package details come
 * through one private helper that uses the application context. The device id falls back from the
 * Android id to a random id persisted in VoicePreferences, so one install keeps reporting the same
 * id. Several public methods are aliases of another method here and return exactly what it
 * returns.
 */
package com.cybetra.yami.common.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cybetra.yami.ui.app.App;

import java.io.Closeable;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * App, device and network facts sent with requests and reports (channel, version, device ids,
 * carrier, network type), and a few checks. Values the device does not give out are "".
 */
public class ClickUtils2 {
    /**
     * Returned whenever the manifest gives no non-empty "CHANNEL" value or reading the meta-data
     * fails.
     */
    private static final String DEFAULT_CHANNEL = "official";

    /**
     * Shares ClickUtils' single last-tap timestamp, so a tap checked here also counts for every
     * ClickUtils check.
     */
    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }

    /** The app's channel: the manifest meta-data "CHANNEL", else "official". */
    public static String getChannel(Context context) {
        try {
            // GET_META_DATA is needed, or metaData would not be filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && !TextUtils.isEmpty(info.metaData.getString("CHANNEL"))) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (Exception ignored) {
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * Null when the package lookup fails; each caller then uses its own default.
     */
    private static PackageInfo packageInfo() {
        try {
            Context context = App.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        // An empty or missing version name is reported as "1.0.0".
        return info == null || TextUtils.isEmpty(info.versionName) ? "1.0.0" : info.versionName;
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        // Reports 1 when the package record cannot be read.
        return info == null ? 1 : info.versionCode;
    }

    /** Per-version part of preference keys that must reset with each app version. */
    public static String getKeySuffix() {
        // Version "2.3.1" gives "_2.3.1", so keys stored under an older version stop matching
        // after an update.
        return "_" + getVersionName();
    }

    /** The id this install reports as its device: the Android id, else a random id kept in prefs. */
    public static String getDeviceId(Context context) {
        // Tries three sources in order: the Android id, then the id saved earlier, then a new
        // random one.
        String id = getAndroidId(context);
        if (TextUtils.isEmpty(id)) {
            id = VoicePreferences.getString(context, "SP_DEVICE_UUID", "");
            if (TextUtils.isEmpty(id)) {
                // A UUID without dashes: 32 hex characters. It is saved at once so later calls
                // return the same value.
                id = UUID.randomUUID().toString().replace("-", "");
                VoicePreferences.putString(context, "SP_DEVICE_UUID", id);
            }
        }
        return id;
    }

    public static String getDeviceNo(Context context) {
        return getDeviceId(context);
    }

    public static String getRealDeviceId(Context context) {
        return getDeviceId(context);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Maps a missing setting to "", which makes getDeviceId fall back to the saved id.
        return id == null ? "" : id;
    }

    /** The IMEI is not given to apps on current Android versions; "" when not readable. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // Without the phone permission, or on versions that deny it, the call throws and the
        // method returns "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        // Same guard as getImei: any exception, or a missing service, yields "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The name can be empty with no SIM; only null is mapped to "".
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    /** 2 for devices with at least 4 GB of memory, 1 for 2 GB, else 0. */
    public static int getDeviceLevel() {
        // If the service is missing, totalMem stays 0 and the level is 0.
        ActivityManager am = (ActivityManager) App.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        if (am != null) {
            am.getMemoryInfo(info);
        }
        // Rounds up, so 3.6 GB counts as 4 (level 2), 1.5 GB as 2 (level 1) and 0.9 GB as 1 (level
        // 0).
        long gb = (long) Math.ceil(info.totalMem / (1024.0 * 1024.0 * 1024.0));
        return gb >= 4 ? 2 : gb >= 2 ? 1 : 0;
    }

    /** "WIFI", "MOBILE" or "NONE". */
    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any connected network that is not Wi-Fi, such as ethernet, is reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils2.isNetworkAvailable(context);
    }

    /** The first non-loopback IPv4 address of this device, or "". */
    public static String getIp(Context context) {
        try {
            // Takes the first match in enumeration order. An exception while listing, such as no
            // interface list at all, ends in "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // A 4-byte raw address is how IPv4 is told apart from 16-byte IPv6.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    @SuppressWarnings("deprecation")
    public static String getMac(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // An exception from the service, or a null address, yields "".
            String mac = wm == null ? null : wm.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isAliPayInstalled(Context context) {
        try {
            // The lookup throws NameNotFoundException when the package is absent, which is the
            // "not installed" answer.
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAlipayInstalled(Context context) {
        return isAliPayInstalled(context);
    }

    /** Whether this channel requires a login (the channel switch stored at start). */
    public static boolean isLoginRequired(Context context) {
        // False until something has stored true under this key.
        return VoicePreferences.getBoolean(context, "sp_channel_key", false);
    }

    /** A short vibration. */
    @SuppressWarnings("deprecation")
    public static void feedback(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Does nothing on devices without a vibrator service.
        if (vibrator != null) {
            vibrator.vibrate(millis);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored, and exceptions from close() are swallowed so cleanup cannot fail the
        // caller.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
