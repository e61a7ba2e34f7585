package com.cybetra.yami.ui.live.im.utils;

/** Room chat settings from the server's dictionary. */
public class ImConfig {
    /** The user level from which a room welcome banner is shown. */
    public static String levelLimit = "0";
}
