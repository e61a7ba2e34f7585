/*
 * Offers four static entry points, all calling GameRoomActivity.open for this class. The first
 * three pass the caller's room id and game type with an empty channel, and launchWithChannel
 * passes the channel with an empty room id.
 */
package com.cybetra.yami.ui.game.activity;

import android.content.Context;


/**
 * 游戏房间：桌球（游戏类型 6）。
 */
public class BilliardsActivity extends GameRoomActivity {

    public static void start(Context context, String roomId, String gameType) {
        open(context, BilliardsActivity.class, roomId, "", gameType, null);
    }

    public static void launch(Context context, String roomId, String gameType) {
        open(context, BilliardsActivity.class, roomId, "", gameType, null);
    }

    public static void launchWithRoomId(Context context, String roomId, String gameType) {
        open(context, BilliardsActivity.class, roomId, "", gameType, null);
    }

    public static void launchWithChannel(Context context, String roomChannel) {
        open(context, BilliardsActivity.class, "", roomChannel, "6", null);
    }
}
