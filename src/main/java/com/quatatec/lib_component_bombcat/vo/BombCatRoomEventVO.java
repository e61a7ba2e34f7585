/*
 * Holds one room event code as a public int, with a readable toString.
 */
package com.quatatec.lib_component_bombcat.vo;

public class BombCatRoomEventVO {

    public int event;

    public int getEvent() {
        return event;
    }

    @Override
    public String toString() {
        return "BombCatRoomEventVO{event=" + event + "}";
    }
}
