/*
 * Gives five-in-a-row its entry points into the shared game room screen; every starter passes no
 * room object, so the screen always joins by itself.
 */
package com.cybetra.yami.ui.game.activity;

import android.content.Context;


/**
 * 游戏房间：五子棋（游戏类型 7）。
 */
public class FivechessActivity extends GameRoomActivity {

    public static void start(Context context, String roomId, String gameType) {
        open(context, FivechessActivity.class, roomId, "", gameType, null);
    }

    public static void launch(Context context, String roomId, String gameType) {
        open(context, FivechessActivity.class, roomId, "", gameType, null);
    }

    public static void launchWithRoomId(Context context, String roomId, String gameType) {
        open(context, FivechessActivity.class, roomId, "", gameType, null);
    }

    public static void launchWithChannel(Context context, String roomChannel) {
        // Joins by channel alone with type 7; roomId stays empty until the join answer supplies
        // one.
        open(context, FivechessActivity.class, "", roomChannel, "7", null);
    }
}
