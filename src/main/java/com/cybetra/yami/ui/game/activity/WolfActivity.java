/*
 * Static entry points that open the game room screen for this class through the shared open
 * helper. start, launch and launchWithRoomId pass identical arguments: a room id and an empty
 * channel.
 */
package com.cybetra.yami.ui.game.activity;

import android.content.Context;


/**
 * 游戏房间：狼人杀（游戏类型 3）。
 */
public class WolfActivity extends GameRoomActivity {

    public static void start(Context context, String roomId, String gameType) {
        open(context, WolfActivity.class, roomId, "", gameType, null);
    }

    public static void launch(Context context, String roomId, String gameType) {
        open(context, WolfActivity.class, roomId, "", gameType, null);
    }

    public static void launchWithRoomId(Context context, String roomId, String gameType) {
        open(context, WolfActivity.class, roomId, "", gameType, null);
    }

    public static void launchWithChannel(Context context, String roomChannel) {
        // Joins by channel instead, with an empty room id and the game type fixed to "3".
        open(context, WolfActivity.class, "", roomChannel, "3", null);
    }
}
