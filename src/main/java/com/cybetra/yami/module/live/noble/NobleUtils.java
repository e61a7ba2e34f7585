package com.cybetra.yami.module.live.noble;

import androidx.core.content.ContextCompat;

import com.cybetra.yami.ui.app.App;
import com.quatatec.plus.statistic.chatroom.NobleUiHelper;

/**
 * A noble level's look in the room welcome: the welcome bar's two gradient colours, its icon and
 * the colour of the name, as NobleUiHelper gives them.
 */
public class NobleUtils {

    public static String[] getBackgroundColors(int level) {
        return NobleUiHelper.getNobleGradientColors(level);
    }

    public static int getIconRes(int level) {
        return NobleUiHelper.getNobleWelcomeIcon(level);
    }

    /** The name colour as #RRGGBB. */
    public static String getNameColor(int level) {
        int color = ContextCompat.getColor(App.getContext(), NobleUiHelper.getNobleTextColor(level));
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
