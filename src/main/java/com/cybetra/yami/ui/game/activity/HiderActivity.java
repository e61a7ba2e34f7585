/*
 * Entry points for this room screen: the first three pass a room id, an empty channel and no room
 * object, while the last takes the id, channel, type and object from one room.
 */
package com.cybetra.yami.ui.game.activity;

import android.content.Context;

import com.quatatec.lib_component_common.vo.CanvasRoomVo;

/**
 * 游戏房间：谁是卧底（游戏类型 2）。
 */
public class HiderActivity extends GameRoomActivity {

    public static void start(Context context, String roomId, String gameType) {
        open(context, HiderActivity.class, roomId, "", gameType, null);
    }

    public static void launch(Context context, String roomId, String gameType) {
        open(context, HiderActivity.class, roomId, "", gameType, null);
    }

    public static void launchWithRoomId(Context context, String roomId, String gameType) {
        open(context, HiderActivity.class, roomId, "", gameType, null);
    }

    public static void launchWithRoomVo(Context context, CanvasRoomVo room) {
        // room must not be null; its numeric gameType is turned into the string form that open
        // takes.
        open(context, HiderActivity.class, room.roomId, room.roomChannel, String.valueOf(room.gameType), room);
    }
}
