/*
 * An hourly rank entry; roomId is readable only through its getter.
 */
package com.cybetra.yami.ui.live.model;

public class HourRankVO {

    private String roomId;
    public String roomName;
    public long hotValue;

    public String getRoomId() {
        return roomId;
    }
}
