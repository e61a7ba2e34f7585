package com.cybetra.yami.ui.live.utils;

import com.cybetra.yami.ui.live.im.utils.ImUtils;

/** Live-room state at app start. */
public class LiveUtils {

    /** The app starts in no room. */
    public static void init() {
        LiveRoomManager.getInstance().reset();
        ImUtils.release();
    }
}
