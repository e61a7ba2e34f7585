package com.quatatec.mediaEngine;

/** The voice stream the user is in: whether it is open, and the id of the room owner it belongs to. */
public class StreamState {

    private boolean openStream;
    private String mAttendedId = "";

    public boolean isOpenStream() {
        return openStream;
    }

    public void setOpenStream(boolean openStream) {
        this.openStream = openStream;
    }

    public String getMAttendedId() {
        return mAttendedId;
    }

    public void setMAttendedId(String attendedId) {
        this.mAttendedId = attendedId == null ? "" : attendedId;
    }
}
