package com.cybetra.yami.ui.user.utils;

import android.content.Context;

import com.cybetra.yami.common.utils.VoicePreferences;

/** The exchange switch (set from the dictionary config) and the hot-chat switch (from the headline). */
public class ExchangeUtils {

    public static boolean canExchange(Context context) {
        return VoicePreferences.getBoolean(context, GenderUtils.KEY_EXCHANGE, false);
    }

    public static void setHotChatSwitch(Context context, boolean on) {
        GenderUtils.setHcEnabled(context, on);
    }
}
