/*
 * Holds an avatar URL and a capacity, both private and readable only through getters.
 */
package com.cybetra.yami.ui.live.model;

public class LiveRankPhotosBean {

    private String avatar;
    private long capacity;

    public String getAvatar() {
        return avatar;
    }

    public long getCapacity() {
        return capacity;
    }
}
