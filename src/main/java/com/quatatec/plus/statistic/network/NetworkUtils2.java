/*
 * Static helpers over ConnectivityManager that smooth over Android version differences. They read
 * network info from a connectivity broadcast, tell whether the active network is metered and read
 * the background data restriction status. On newer API levels each helper defers to the platform
 * call; on older ones it falls back to type checks or a fixed value.
 */
package com.quatatec.plus.statistic.network;

import android.Manifest.permission;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.RestrictTo;

import android.annotation.SuppressLint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class NetworkUtils2 {

    /**
     * The values 1, 2 and 3 match ConnectivityManager's RESTRICT_BACKGROUND_STATUS_DISABLED,
     * WHITELISTED and ENABLED, so platform results and the fallback can be compared against the
     * same constants.
     */
    public static final int STATUS_DISABLED = 1;

    public static final int STATUS_WHITELISTED = 2;

    public static final int STATUS_ENABLED = 3;

    /**
     * 限制网络引用状态。
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public @interface NetworkRestrictStatus {
    }

    private NetworkUtils2() {
    }

    /**
     * 获取连接意图中的网络信息。
     *
     * @param connMgr 连接管理器。
     * @param intent  意图。
     * @return 网络信息。
     */
    @Nullable
    @RequiresPermission(permission.ACCESS_NETWORK_STATE)
    @SuppressLint("ReferencesDeprecated")
    public static NetworkInfo getNetworkInfoFromIntent(@NonNull ConnectivityManager connMgr, @NonNull Intent intent) {
        // The extra is a snapshot from when the broadcast was sent; only its type is used, and
        // current info for that type is fetched again. A missing extra gives null.
        NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        return info != null ? connMgr.getNetworkInfo(info.getType()) : null;
    }

    /**
     * 检测当前连接的网络是否按流量计费
     *
     * @param connMgr 连接管理器。
     * @return {@code true}: 当前连接按流量计费<br>{@code false}: 当前连接不按流量计费
     */
    @RequiresPermission(permission.ACCESS_NETWORK_STATE)
    public static boolean isMeteredNetwork(@NonNull ConnectivityManager connMgr) {
        // API 16 and up ask the platform directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return connMgr.isActiveNetworkMetered();
        } else {
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            // No active network counts as metered.
            if (info == null) {
                return true;
            }
            // Wi-Fi, Ethernet and Bluetooth count as unmetered; every mobile type, WiMAX and any
            // other type count as metered, so an unknown type gives true.
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_ETHERNET:
                case ConnectivityManager.TYPE_BLUETOOTH:
                    return false;
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_WIMAX:
                default:
                    return true;
            }
        }
    }

    /**
     * 获取限制状态
     * <p>API 24 以下返回 {@link #STATUS_ENABLED}</p>
     *
     * @param connMgr 连接管理器。
     * @return 网络限制状态
     */
    public static int getRestrictBackgroundStatus(@NonNull ConnectivityManager connMgr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return connMgr.getRestrictBackgroundStatus();
        }
        // Below API 24 the constant 3, STATUS_ENABLED, is returned without asking the platform.
        return STATUS_ENABLED;
    }

}
