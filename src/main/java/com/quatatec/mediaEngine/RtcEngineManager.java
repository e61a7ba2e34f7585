package com.quatatec.mediaEngine;

/** The RTC side of the voice engine (MediaEngineManager's engine). */
public class RtcEngineManager {

    private static final RtcEngineManager INSTANCE = new RtcEngineManager();

    public static RtcEngineManager getInstance() {
        return INSTANCE;
    }

    public void leaveChannel() {
        MediaEngineManager.getInstance().leaveChannel();
    }
}
