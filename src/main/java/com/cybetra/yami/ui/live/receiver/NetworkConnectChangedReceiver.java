/*
 * For each connectivity broadcast, posts the current network type, then a reopen event if the
 * reported network is connected, available and Wi-Fi or mobile, or a close event if it is not
 * connected or not available.
 */
package com.cybetra.yami.ui.live.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.quatatec.plus.statistic.util.EventPoster;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    /**
     * Starts at -2 before any broadcast carries network info, then holds the type of the last
     * reported network.
     */
    private int lastNetworkType = -2;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == ConnectivityManager.CONNECTIVITY_ACTION) {
            NetworkUtils.isConnected();
            EventPoster.post("ON_ROOM_NET_WORK_INFO_CHANGE", NetworkUtils.getNetworkType());
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                NetworkInfo.State state = networkInfo.getState();
                // A connected, available network of another type, such as Ethernet, posts neither
                // reopen nor close.
                if (NetworkInfo.State.CONNECTED == state && networkInfo.isAvailable()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                            || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        EventPoster.post("ON_ROOM_NET_WORK_INFO_REOPEN", "");
                        Log.e("123qwe", "连上");
                    }
                } else {
                    EventPoster.post("ON_ROOM_NET_WORK_INFO_CLOSE", "");
                    Log.e("123qwe", "断开");
                }
                lastNetworkType = networkInfo.getType();
            }
        }
    }
}
