// Stand-in for RongCloud CallLib's call session: who calls whom, its extra, and when it became active
// (0 until connected).
package io.rong.calllib;

/**
 * Only RongCallClient in this package sets the active time, on accept or remote join; every other
 * field is fixed at construction.
 */
public class RongCallSession {
    private final String callId;
    private final String callerUserId;
    private final String targetId;
    private final RongCallCommon.CallMediaType mediaType;
    private final String extra;
    private long activeTime;

    RongCallSession(String callId, String callerUserId, String targetId, RongCallCommon.CallMediaType mediaType,
                    String extra) {
        this.callId = callId;
        this.callerUserId = callerUserId;
        this.targetId = targetId;
        this.mediaType = mediaType;
        this.extra = extra;
    }

    public String getCallId() {
        return callId;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public String getExtra() {
        return extra;
    }

    public long getActiveTime() {
        return activeTime;
    }

    void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }
}
