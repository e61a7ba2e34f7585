/*
 * Entry points for this room screen; each forwards to the inherited open with this class and no
 * room object, filling in a room id or a channel and leaving the other empty.
 */
package com.cybetra.yami.ui.game.activity;

import android.content.Context;


/**
 * 游戏房间：你说我猜（游戏类型 4）。
 */
public class GuessActivity extends GameRoomActivity {

    public static void start(Context context, String roomId, String gameType) {
        open(context, GuessActivity.class, roomId, "", gameType, null);
    }

    public static void launch(Context context, String roomId, String gameType) {
        open(context, GuessActivity.class, roomId, "", gameType, null);
    }

    public static void launchWithRoomId(Context context, String roomId, String gameType) {
        open(context, GuessActivity.class, roomId, "", gameType, null);
    }

    public static void launchWithChannel(Context context, String roomChannel) {
        // The game type is fixed here rather than passed in.
        open(context, GuessActivity.class, "", roomChannel, "4", null);
    }
}
