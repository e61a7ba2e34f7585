package com.cybetra.yami.ui.user.utils;

import android.content.Context;

import com.cybetra.yami.common.utils.VoicePreferences;

/**
 * Small stored switches and values of the account: the gender filter of the online players
 * (1 male, 2 female, -1 none), the device-minus-server time offset, the exchange and hot-chat
 * switches of the dictionary config, and whether the hot-chat room is open.
 */
public class GenderUtils {
    static final String KEY_GENDER = "SP_SELECT_GENDER";
    static final String KEY_TIME_OFFSET = "SP_SERVER_TIME_OFFSET";
    static final String KEY_EXCHANGE = "SP_EXCHANGE_SWITCH";
    static final String KEY_HOT_CHAT = "SP_HC_SWITCH";
    static final String KEY_ROOM_STATE = "SP_HOT_CHAT_ROOM_OPEN";

    public static int getGender(Context context) {
        return VoicePreferences.getInt(context, KEY_GENDER, -1);
    }

    public static void setGender(Context context, int gender) {
        VoicePreferences.putInt(context, KEY_GENDER, gender);
    }

    public static void saveTimeOffset(Context context, long offset) {
        VoicePreferences.putLong(context, KEY_TIME_OFFSET, offset);
    }

    public static void setExchangeEnabled(Context context, boolean enabled) {
        VoicePreferences.putBoolean(context, KEY_EXCHANGE, enabled);
    }

    public static void setHcEnabled(Context context, boolean enabled) {
        VoicePreferences.putBoolean(context, KEY_HOT_CHAT, enabled);
    }

    public static void updateRoomState(Context context, boolean open) {
        VoicePreferences.putBoolean(context, KEY_ROOM_STATE, open);
    }
}
